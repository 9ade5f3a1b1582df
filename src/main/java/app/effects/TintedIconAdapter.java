/*
 * Supplies grid cells as IconView objects of kind 4, built from each IconTheme in items with
 * Launcher.instance as context.
 */
package app.effects;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

public final class TintedIconAdapter extends IconAdapterBase
{
  public String[] labels;
  public int columns;

  @Override
  public final View createView(int position, int size)
  {
    return new IconView(Launcher.instance, (IconTheme)items.get(position), size, 4);
  }
}
