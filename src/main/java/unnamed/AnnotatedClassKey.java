/*
 * Pairs two classes into a hashable key, with equality and hash over both, so one inner class
 * under different outer classes gives distinct keys.
 */
package unnamed;

public final class AnnotatedClassKey {
    public final Class outerClass;
    public final Class innerClass;

    public AnnotatedClassKey(Class outerClass, Class innerClass) {
        this.outerClass = outerClass;
        this.innerClass = innerClass;
    }

    /**
     * PlainClass fills the outer slot here, and toString treats it specially: such keys print as
     * just the inner name, others as "@" + outer name + space + inner name.
     */
    public static AnnotatedClassKey of(Class cls) {
        return new AnnotatedClassKey(PlainClass.class, cls);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AnnotatedClassKey other = (AnnotatedClassKey) obj;
        if (!innerClass.equals(other.innerClass)) return false;
        return outerClass.equals(other.outerClass);
    }

    @Override
    public int hashCode() {
        int result = innerClass.hashCode();
        result = 31 * result + outerClass.hashCode();
        return result;
    }

    @Override
    public String toString() {
        if (outerClass == PlainClass.class) {
            return innerClass.getName();
        } else {
            return "@" + outerClass.getName() + " " + innerClass.getName();
        }
    }
}
