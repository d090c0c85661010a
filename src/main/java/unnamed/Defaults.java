package unnamed;

public abstract class Defaults {

    public static final Priority DEFAULT_PRIORITY = Priority.DEFAULT;

    static {

        int code = Version.CODE;

    }

}
