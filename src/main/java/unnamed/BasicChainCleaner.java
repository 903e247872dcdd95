/*
 * Rebuilds a server's certificate chain for a host into an ordered path that runs from the leaf
 * toward a trust anchor. clean copies the presented chain into a queue and takes its first
 * certificate as the leaf. It then asks rootStore, step by step, for a trusted certificate that
 * signed the current tail. If there is none, it searches the remaining queue for a certificate
 * whose subject matches the tail's issuer and whose public key verifies the tail's signature. The
 * walk ends at a self-signed trusted certificate, or throws when no signer is found before any
 * anchor or after nine steps.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class BasicChainCleaner extends ChainCleanerBase {
   public final TrustAnchorFinder rootStore;

   @Override
   public final List clean(String host, List chain) {
      try {
         // Copying into a deque lets each matched signer be removed, so a presented certificate is
         // used at most once.
         ArrayDeque queue = new ArrayDeque<>((Collection) chain);
         ArrayList result = new ArrayList<>();
         Object first = queue.removeFirst();
         result.add(first);
         boolean foundTrustedCertificate = false;
         followIssuerChain:
         for (int attempt = 0; attempt < 9; attempt++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = rootStore.findByIssuerAndSignature(toVerify);
            if (trustedCert == null) {
               // Look for the certificate that signed the last one in the remaining chain
               Iterator iterator = queue.iterator();
               while (iterator.hasNext()) {
                  X509Certificate signingCert = (X509Certificate) iterator.next();
                  if (!Intrinsics.areEqual(toVerify.getIssuerDN(), signingCert.getSubjectDN())) {
                     continue;
                  }
                  try {
                     // A matching name is not enough: if the signature fails to verify, the search
                     // moves on to the next candidate.
                     toVerify.verify(signingCert.getPublicKey());
                  } catch (GeneralSecurityException e) {
                     continue;
                  }
                  // The signer is removed before the labeled continue, which restarts the outer
                  // loop with it as the new tail and uses up one attempt.
                  iterator.remove();
                  result.add(signingCert);
                  continue followIssuerChain;
               }
               // If no trust anchor has been passed yet, the chain cannot be trusted and this
               // throws. After one anchor, the path built so far is returned.
               if (!foundTrustedCertificate) {
                  throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
               }
               return result;
            }
            // When the leaf itself is the anchor, meaning result holds only the leaf and equals
            // trustedCert, it is not added a second time.
            if (result.size() > 1 || !toVerify.equals(trustedCert)) {
               result.add(trustedCert);
            }
            // A self-signed trusted certificate ends the chain
            if (Intrinsics.areEqual(trustedCert.getIssuerDN(), trustedCert.getSubjectDN())) {
               try {
                  trustedCert.verify(trustedCert.getPublicKey());
                  return result;
               } catch (GeneralSecurityException e) {
                  // signature does not verify; keep following the chain
               }
            }
            // Once set, a later failure to find a signer returns result instead of throwing.
            foundTrustedCertificate = true;
         }
         throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
      } catch (Throwable thrown) {
         // Checked exceptions such as SSLPeerUnverifiedException pass through sneakyThrow
         // unchanged, because clean declares none.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      // Equality and hashCode depend only on rootStore.
      return other instanceof BasicChainCleaner && Intrinsics.areEqual(((BasicChainCleaner) other).rootStore, this.rootStore);
   }

   @Override
   public final int hashCode() {
      return this.rootStore.hashCode();
   }

   public BasicChainCleaner(TrustAnchorFinder rootStore) {
      super();
      this.rootStore = rootStore;
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generics are erased, so the cast to T does nothing at runtime and the original throwable
      // propagates. The RuntimeException return type only lets callers write "throw".
      throw (T) thrown;
   }
}
