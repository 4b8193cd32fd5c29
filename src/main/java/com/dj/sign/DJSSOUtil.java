/*
 * Stores a timestamp-plus-random challenge in the session and later verifies signature data
 * against it with the given certificate, so setInitValue must run before verifyUser on the same
 * session.
 */
package com.dj.sign;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Date;

import javax.servlet.http.HttpSession;

public class DJSSOUtil {

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 设置初始值，返回值为放入session的值
	 * @param session
	 * @return 
	 */
	public static String setInitValue(HttpSession session){
		Date date=new Date();
		// Digits are concatenated with no separator, e.g. time 1000 and random 42 give "100042".
		String temp_value=date.getTime()+""+new BigInteger(128, RANDOM).toString();
		session.setAttribute("temp_session", temp_value);
		return temp_value;
	}
	
	/**
	 * 验证用户，true通过，false不通过，通过后会移除session
	 * @param session
	 * @param certdata
	 * @param signdata
	 * @return
	 */
	public static boolean verifyUser(HttpSession session,String certdata,String signdata){
		boolean res=false;
		// Null when setInitValue was never called; it is still passed on.
		String oristr=(String) session.getAttribute("temp_session");
		try {
			res=CertVerifyP7.verifyP7ByCert(signdata, oristr, certdata);
			if(res){
				// Removing only after success makes the challenge single-use, while failed
				// attempts keep it.
				session.removeAttribute("temp_session");
			}
		} catch (Exception e) {
			// Any verification exception counts as rejection.
			res=false;
			e.printStackTrace();
		}
		return res;
	}

	public static void main(String[] args) {

	}

}
