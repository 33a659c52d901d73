/*
 * Callback a SimpleDialog fires for a button hit, passing itself and the touch type.
 */
package xixi.avg.add.dialog;

public interface OnDialogClick {
	public void onclick(SimpleDialog dialog, byte type);
}
