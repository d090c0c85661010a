/*
 * An immutable value holding the package, referrer, extra query parameters and window token of a
 * prewarm request, with equals, hashCode and toString over all four fields.
 */
package unnamed;

import android.os.IBinder;

import java.util.Map;

public final class HsdpPrewarmRequest {

    public final String targetAppPackageName;

    public final String referrer;

    public final Map extraQueryParams;

    public final IBinder windowToken;


    public HsdpPrewarmRequest(String packageName, String referrer, Map queryParams, IBinder windowToken) {
        this.targetAppPackageName = packageName;
        this.referrer = referrer;
        this.extraQueryParams = queryParams;
        this.windowToken = windowToken;
    }


    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof HsdpPrewarmRequest)) {
            return false;
        }

        HsdpPrewarmRequest other = (HsdpPrewarmRequest)o;

        // Only windowToken is null-checked; the other three fields of this object are dereferenced
        // directly, so equals throws NullPointerException if any of them holds null.
        return this.targetAppPackageName.equals(other.targetAppPackageName)
                && this.referrer.equals(other.referrer)
                && this.extraQueryParams.equals(other.extraQueryParams)
                && (this.windowToken == null ? other.windowToken == null : this.windowToken.equals(other.windowToken));
    }


    @Override
    public final int hashCode() {
        // Folds each field's hash into a running value by XOR-ing it in and multiplying by 1000003
        // before the next field; a null windowToken contributes 0, matching equals, which treats
        // two null tokens as equal.
        int h = ((this.targetAppPackageName.hashCode() ^ 0xf4243) * 1000003
                ^ this.referrer.hashCode()) * 1000003
                ^ this.extraQueryParams.hashCode();

        return h * 1000003 ^ (this.windowToken == null ? 0 : this.windowToken.hashCode());
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null windowToken as "null" instead of throwing, while
        // extraQueryParams must be non-null here.
        return "HsdpPrewarmRequest{targetAppPackageName=" + this.targetAppPackageName
                + ", referrer=" + this.referrer
                + ", extraQueryParams=" + this.extraQueryParams.toString()
                + ", windowToken=" + String.valueOf(this.windowToken)
                + "}";
    }
}
