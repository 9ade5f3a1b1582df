package app.effects;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

public final class GradientIconAdapter extends IconAdapterBase
{
  public String[] labels;
  public int columns;

  /**
   * Kind 1 gives the style's gradient tile. This requires items to hold IconTheme objects and
   * Launcher.instance to be set.
   */
  @Override
  public final View createView(int position, int size)
  {
    return new RoundIconView(Launcher.instance, (IconTheme)items.get(position), size, 1);
  }
}
