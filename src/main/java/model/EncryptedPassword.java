/*
 * Serializable holder of a cipher, a sequence number and a peer key, mapped by Gson to "cipher",
 * "seq" and "peer_key".
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class EncryptedPassword implements Serializable {

    @SerializedName(value = "cipher")
    public String cipher = "";

    @SerializedName(value = "seq")
    public int sequence;

    @SerializedName(value = "peer_key")
    public String peerKey = "";

    /**
     * Equal only for the exact same class with matching sequence, cipher and peer key; hashCode
     * hashes the same three fields, so equal objects share a hash.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        EncryptedPassword that = (EncryptedPassword) obj;
        return sequence == that.sequence
               && Objects.equals(cipher, that.cipher)
               && Objects.equals(peerKey, that.peerKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.cipher, this.sequence, this.peerKey);
    }
}
