/*
 * Subclasses the nested adapter, passing the given instance to its superclass constructor.
 */
package unnamed;

import dramerex.z11$a;

public final class AdsSdkAdapter extends z11$a {
  public AdsSdkAdapter(dramerex.z11 adsSdk) {
    super(adsSdk);
  }
}
