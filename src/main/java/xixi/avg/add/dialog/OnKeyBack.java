/*
 * Handler SimpleDialog.keyBack calls instead of its own dismiss logic; SimpleDialog does not read
 * the returned boolean.
 */
package xixi.avg.add.dialog;

public interface OnKeyBack {

	public boolean keyBack(SimpleDialog dialog);
}
