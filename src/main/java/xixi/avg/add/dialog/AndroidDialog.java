/*
 * Builds non-cancelable AlertDialog builders, optionally carrying a message, and shows short
 * toasts, all using the context held statically by MyGameCanvas.
 */
package xixi.avg.add.dialog;

import android.app.AlertDialog;
import android.widget.Toast;

import sr.xixi.tdhj.MyGameCanvas;

public class AndroidDialog {

	public static AlertDialog.Builder getDialog(){
		return new AlertDialog.Builder(MyGameCanvas.context).setCancelable(false);
	}
	
	public static AlertDialog.Builder getDialog(String msg) {
		return new AlertDialog.Builder(MyGameCanvas.context).setMessage(msg).setCancelable(false);
	}

	public static void Toast(String msg) {
		Toast.makeText(MyGameCanvas.context, msg, Toast.LENGTH_SHORT).show();
	}
}
