/*
 * Listener ProgressDialog notifies on press, move and release, with the touch point and the
 * current fill fraction.
 */
package xixi.avg.add.dialog;

public interface ProgressClick {
	
  public void down(int x, int y, float scale);

  public void move(int x, int y, float scale);

  public void up(int x, int y, float scale);
}
