/*
 * Checks a detached PKCS#7 (CMS) signature over the original text, using the certificate passed in
 * Base64 rather than any certificate carried inside the signature.
 */
package com.dj.sign;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.util.encoders.Base64;

public class CertVerifyP7 {

	/**
	 * 用证书验证P7签名，true通过
	 */
	public static boolean verifyP7ByCert(String signdata,String oristr,String certdata) throws Exception{
		CMSSignedData p7=new CMSSignedData(new CMSProcessableByteArray(oristr.getBytes()), Base64.decode(signdata));
		// Only the first signer is verified, and a signature with no signers makes next() throw.
		return p7.getSignerInfos().getSigners().iterator().next().verify(new JcaSimpleSignerInfoVerifierBuilder().build(new X509CertificateHolder(Base64.decode(certdata))));
	}
}
