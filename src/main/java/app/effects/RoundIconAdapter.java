/*
 * Builds each cell as a RoundIconView of kind 4, which onDraw fills with the theme's diagonal
 * two-color gradient.
 */
package app.effects;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

public final class RoundIconAdapter extends IconAdapterBase
{
  public int columns;

  @Override
  public final View createView(int position, int size)
  {
    return new RoundIconView(Launcher.instance, (IconTheme)items.get(position), size, 4);
  }
}
