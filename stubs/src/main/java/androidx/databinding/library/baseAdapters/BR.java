// Replacement for the androidx data-binding runtime (not served): the BR of the binding adapters
// library, which declares no variables of its own.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
