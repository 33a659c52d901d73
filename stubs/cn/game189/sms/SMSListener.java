/* Stand-in for the SMS billing SDK's listener interface (see SMS). */
package cn.game189.sms;

public interface SMSListener {

	void smsOK(String name);

	void smsFail(String name, int code);

	void smsCancel(String name, int code);
}
