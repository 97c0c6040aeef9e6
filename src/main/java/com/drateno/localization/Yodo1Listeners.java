/*
 * Routes SMS billing results from the SDK to native game code. The SDK calls smsOK or smsFail with
 * a fee id, which is matched against the fee ids in Yodo1Settings to choose a native call. The
 * unlimited-steps result is also copied into the shared Yodo1Tools.isunlimated flag.
 */
package com.drateno.localization;

import cn.game189.sms.SMSListener;

public class Yodo1Listeners implements SMSListener{

	 static Yodo1Listeners instance;
	 
	 /**
	  * Creates the instance on the first call and returns that same object on every later call.
	  */
	 public static Yodo1Listeners getInstance() {
		 if(instance == null) {
			 instance = new Yodo1Listeners();
		 }
		return instance;
	}
	
	@Override
	public void smsCancel(String feeId, int num) {
		
	}

	@Override
	public void smsFail(String feeId, int num) {
		// equals is called on feeId, so feeId must be non-null. Only level and unlimited-steps
		// failures have any effect; key and step failures fall through empty branches.
		if (feeId.equals(Yodo1Settings.fee_level)) {                 // 关卡失败
			cancelpayLevels();
			
		}else if (feeId.equals(Yodo1Settings.fee_key)) {             // 钥匙失败
			
		}else if (feeId.equals(Yodo1Settings.fee_steps)) {           // 500步
			
		}else if (feeId.equals(Yodo1Settings.fee_unlimatedSteps)) {       // 无限步数
			
			
			Yodo1Tools.isunlimated = false;
		}
	}

	@Override
	public void smsOK(String feeId) {
		if (feeId.equals(Yodo1Settings.fee_level)) {

				payLevels();
			
			
		}else if (feeId.equals(Yodo1Settings.fee_key)) { // 钥匙成功
			
			
				 addkeys();
		}else if (feeId.equals(Yodo1Settings.fee_steps)) {// 500步成功
			
				
				
				 addsteps();
			

		}else if (feeId.equals(Yodo1Settings.fee_unlimatedSteps)) {// 无限步数
			
			 payUnlimitedSteps();
			// The flag is set after the native call, so native code running inside
			// payUnlimitedSteps still sees the old value.
			Yodo1Tools.isunlimated = true;
		}
	}
	
	
	public static native void payLevels();
	public static native boolean getIspayLevels();
	public static native void cancelpayLevels();
	public static native void addkeys();
	public static native void addsteps();
	public static native void doBillingSuccess();
	public static native boolean getIspayUnlimatedSteps();
	public static native void payUnlimitedSteps();
	public static native void moveToMain();
	public static native void calcelMoveToMain();
	public static native void openMusic();
	public static native void closedMusic();
	
	
}
