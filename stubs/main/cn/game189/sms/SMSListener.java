package cn.game189.sms;

/**
 * Stand-in for the listener interface of the carrier's SMS billing SDK, which can't be had here.
 */
public interface SMSListener {
	void smsOK(String feeId);

	void smsFail(String feeId, int errorCode);

	void smsCancel(String feeId, int errorCode);
}
