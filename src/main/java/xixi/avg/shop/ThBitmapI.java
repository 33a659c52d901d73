/*
 * Callback pair run off the UI thread by ThBitmapLoading to load and release a set of bitmaps.
 */
package xixi.avg.shop;

public interface ThBitmapI {
	public void initBitmaps();
	public void clean();
}
