/*
 * Groups certificates by subject name so that findIssuer can fetch every certificate whose subject
 * equals a given certificate's issuer, then return the first one whose public key verifies that
 * certificate's signature. The constructor builds the map once, and equality and hash code depend
 * only on that map.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndex implements TrustAnchorFinder {
	
	public final LinkedHashMap bySubject;
	
	public CertificateIndex(X509Certificate... certificates) {
		LinkedHashMap m = new LinkedHashMap();
		int index = 0;
		int count = certificates.length;
		while (index < count) {
			X509Certificate certificate = certificates[index];
			index += 1;
			X500Principal subject = certificate.getSubjectX500Principal();
			// Throws NullPointerException here if a certificate has no subject, before the map is
			// touched.
			subject.getClass();
			Object e = m.get(subject);
			if (e == null) {
				// A LinkedHashSet keeps certificates in the order given and drops ones equal to a
				// certificate already stored under the same subject.
				e = new LinkedHashSet();
				m.put(subject, e);
			}
			
			((Set) e).add(certificate);
		}
		bySubject = m;
	}
	
	@Override
	public final X509Certificate findIssuer(X509Certificate cert) {
		X500Principal subject = cert.getIssuerX500Principal();
		Set candidates = (Set) bySubject.get(subject);
		if (candidates == null) {
			return null;
		} else {
			for (Object candidate : candidates) {
				X509Certificate element = (X509Certificate) candidate;
				try {
					// verify throws when the signature does not match, so the first candidate in
					// insertion order that verifies wins.
					cert.verify(element.getPublicKey());
					return element;
				} catch (Exception e) {
					// not signed by this candidate, try the next one
				}
			}
			
			return null;
		}
	}
	
	@Override
	public final boolean equals(Object obj) {
		return obj == this || obj instanceof CertificateIndex && ((CertificateIndex) obj).bySubject
				.equals(bySubject);
	}
	
	@Override
	public final int hashCode() {
		return bySubject.hashCode();
	}
}
