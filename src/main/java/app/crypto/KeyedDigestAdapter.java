package app.crypto;

import org.bouncycastle.crypto.g_2;
import org.bouncycastle.crypto.params.h_2;
import org.bouncycastle.crypto.params.i_2;
import org.bouncycastle.crypto.x_2;

public final class KeyedDigestAdapter implements x_2 {

    private h_2 keyParameters;

    @Override
    public void a(g_2 parameters, byte[] out, int outOff) {
        this.keyParameters.d((i_2) parameters, out, outOff);
    }

    @Override
    public void c(g_2 parameters) {
        // c must run before a; until then keyParameters is null and a throws NullPointerException.
        keyParameters = (h_2) parameters;
    }

    @Override
    public int b() {
        return 32;
    }
}
