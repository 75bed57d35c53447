/*
 * Service subclassing Umeng's base intent service without adding any behavior.
 */
package com.ellalio.gongwan.mygw.um;

import com.umeng.message.UmengBaseIntentService;

public class UmengService  extends UmengBaseIntentService {
}
