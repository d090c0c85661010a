/*
 * Holds two shared constant instances, each built with the byte selector 16.
 */
package unnamed;

public final class ConstantPools {
    public static final InstallationHelper byteOne = new InstallationHelper((byte) 16);
    public static final LoadCallback byteTwo = new LoadCallback((byte) 16);
}
