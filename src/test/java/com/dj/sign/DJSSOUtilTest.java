/*
 * Tests DJSSOUtil's challenge login: setInitValue stores a session challenge, and verifyUser must
 * refuse a signature over another challenge, accept one over the stored challenge, then refuse its
 * replay.
 */
package com.dj.sign;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.Base64;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class DJSSOUtilTest {

	@Test
	public void logsInOnce() throws Exception {
		String cert=b64("cert"), sign=b64("sign");
		MockHttpSession session=new MockHttpSession();
		String value=DJSSOUtil.setInitValue(session);
		assertEquals(value, session.getAttribute("temp_session"));
		// sign.der signs another challenge: refused, kept
		assertFalse(DJSSOUtil.verifyUser(session, cert, sign));
		assertEquals(value, session.getAttribute("temp_session"));
		// Stores the challenge text that sign.der covers.
		session.setAttribute("temp_session", "1700000000000123");
		assertTrue(DJSSOUtil.verifyUser(session, cert, sign));
		assertFalse(DJSSOUtil.verifyUser(session, cert, sign));
	}

	private static String b64(String name) throws Exception {
		// Paths resolve against the working directory, so the tests must run from the project
		// root.
		return Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get("src/test/resources/"+name+".der")));
	}
}
