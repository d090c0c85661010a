/*
 * A builder-style wrapper over the message held in the superclass field b. Each setter calls d$4
 * first and then writes to that message.
 */
package unnamed;

import dramerex.z11$a;

public final class MobileAdsWriter extends z11$a {
    public MobileAdsWriter(dramerex.z11 z11) {
        super(z11);
    }

    public final void writeString(String str) {
        d$4();
        ((dramerex.ga1) this.b).b(str);
    }

    /**
     * Maps categories 1 to 5 onto stored values 0 to 4, so 3 becomes 2. The value 6 and anything
     * outside 1 to 5 end in a thrown exception.
     */
    public final void setCategory(int i) {
        d$4();
        dramerex.ga1 message = (dramerex.ga1) this.b;
        // Null check on the message before it is written.
        message.getClass();
        if (i == 6) {
            dramerex.rk1.a();
            throw null;
        }
        int value;
        switch (i) {
            case 1:
                value = 0;
                break;
            case 2:
                value = 1;
                break;
            case 3:
                value = 2;
                break;
            case 4:
                value = 3;
                break;
            case 5:
                value = 4;
                break;
            case 6:
                value = -1;
                break;
            default:
                throw null;
        }
        dramerex.ga1.Y(message, value);
    }
}
