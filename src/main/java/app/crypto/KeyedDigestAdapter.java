/*
 * Adapts a Bouncy Castle X25519 private key to RawAgreement: init stores the key, and
 * calculateAgreement writes the shared secret with a given X25519 public key into the caller's
 * buffer.
 */
package app.crypto;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;
import org.bouncycastle.crypto.RawAgreement;

public final class KeyedDigestAdapter implements RawAgreement {

    private X25519PrivateKeyParameters keyParameters;

    @Override
    public void calculateAgreement(CipherParameters parameters, byte[] out, int outOff) {
        // Other parameter types fail the cast with ClassCastException; out needs 32 free bytes
        // starting at outOff.
        this.keyParameters.generateSecret((X25519PublicKeyParameters) parameters, out, outOff);
    }

    @Override
    public void init(CipherParameters parameters) {
        // init must run before calculateAgreement; until then keyParameters is null and a throws NullPointerException.
        keyParameters = (X25519PrivateKeyParameters) parameters;
    }

    @Override
    public int getAgreementSize() {
        return 32;
    }
}
