/*
 * Describes a Java Class in Kotlin terms: qualified and simple names translated through
 * ClassNames, instance checks that understand function types, and equality based on the boxed
 * class. A static table gives each function interface in a fixed list its position; isInstance
 * looks the class up there first and, on a hit, checks the value's arity instead of using
 * Class.isInstance. Anonymous classes have no names, local classes have no qualified name, and
 * arrays are named from their component type.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class JavaClassRef implements ClassDescriptor {
    /**
     * Maps 23 function interfaces to positions 0 through 22 in list order: Action is 0,
     * TwoArgFunction 1, Invoker 2, and Lambda22 is 22.
     */
    public static final Map KNOWN_CLASS_INDEX;

    public final Class javaClass;

    static {
        // Function interfaces, each mapped to its position in this list.
        Iterable iterable = (Iterable) CollectionUtils.listOf(new Class[]{Action.class, TwoArgFunction.class,
                Invoker.class, ComposableFunction.class, Lambda4.class, Lambda5.class, Lambda6.class, Lambda7.class,
                Lambda8.class, Lambda9.class, Lambda10.class, Lambda11.class, Lambda12.class, Lambda13.class,
                Lambda14.class, Lambda15.class, Lambda16.class, Lambda17.class, Lambda18.class, Lambda19.class,
                Lambda20.class, Lambda21.class, Lambda22.class});
        ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int next = index + 1;
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            Class functionClass = (Class) item;
            Integer position = index;
            list.add(new ValuePair(functionClass, position));
            index = next;
        }
        KNOWN_CLASS_INDEX = Maps.toMap(list);
    }

    public JavaClassRef(Class javaClass) {
        this.javaClass = javaClass;
    }

    public final Class getJavaClass() {
        return javaClass;
    }

    public final String getQualifiedName() {
        Class jClass = getJavaClass();
        if (jClass.isAnonymousClass() || jClass.isLocalClass()) return null;
        // Only primitive component types get a special name: if mapJavaName returns N for the
        // component's name, the result is N + "Array"; object-component arrays, or primitives with
        // no mapping, all become "kotlin.Array".
        if (jClass.isArray()) {
            Class componentType = jClass.getComponentType();
            String string = null;
            if (componentType.isPrimitive()) {
                String name = ClassNames.mapJavaName(componentType.getName());
                string = name != null ? name + "Array" : null;
            }
            if (string == null) {
                return "kotlin.Array";
            }
            return string;
        }
        // Non-array classes use the mapped Kotlin name when one exists and otherwise
        // Class.getCanonicalName.
        String name = ClassNames.mapJavaName(jClass.getName());
        return name != null ? name : jClass.getCanonicalName();
    }

    public final String getSimpleName() {
        Class jClass = getJavaClass();
        if (jClass.isAnonymousClass()) return null;
        // Local classes drop everything up to and including the enclosing method's or
        // constructor's name plus '$', with name itself passed as the value for a missing
        // delimiter; e.g. "run$Helper" inside method run becomes "Helper".
        if (jClass.isLocalClass()) {
            String name = jClass.getSimpleName();
            Method enclosingMethod = jClass.getEnclosingMethod();
            if (enclosingMethod != null) {
                return Strings.substringAfter(name, enclosingMethod.getName() + "$", name);
            }
            Constructor enclosingConstructor = jClass.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return Strings.substringAfter(name, enclosingConstructor.getName() + "$", name);
            }
            // With no enclosing member known, the text after the first '$' is used, or the whole
            // name when there is none.
            int index = Strings.indexOf(name, '$', 0, 6);
            if (index == -1) {
                return name;
            }
            return name.substring(index + 1, name.length());
        }
        if (jClass.isArray()) {
            Class componentType = jClass.getComponentType();
            String string = null;
            if (componentType.isPrimitive()) {
                String name = ClassNames.mapSimpleName(componentType.getName());
                string = name != null ? name + "Array" : null;
            }
            if (string == null) {
                return "Array";
            }
            return string;
        }
        String name = ClassNames.mapSimpleName(jClass.getName());
        return name != null ? name : jClass.getSimpleName();
    }

    public final boolean isInstance(Object value) {
        Class jClass = getJavaClass();
        // A hit means the class is one of the function interfaces, so its stored position is
        // passed as the arity; e.g. TwoArgFunction yields isFunctionOfArity(1, value).
        Integer num = (Integer) KNOWN_CLASS_INDEX.get(jClass);
        if (num != null) {
            return Structured.isFunctionOfArity(num.intValue(), value);
        }
        // Class.isInstance on a primitive class is false for every value, so primitives are
        // swapped for their boxed class first, letting a boxed value match.
        Class jClass2 = jClass.isPrimitive() ? ClassMapping.toBoxedClass(ClassRefs.getOrCreateKotlinClass(jClass)) : jClass;
        return jClass2.isInstance(value);
    }

    @Override
    public boolean equals(Object other) {
        // equals and hashCode both work on the boxed class, which keeps the two consistent.
        return (other instanceof JavaClassRef) && ClassMapping.toBoxedClass(this).equals(ClassMapping.toBoxedClass((JavaClassRef) other));
    }

    @Override
    public int hashCode() {
        return ClassMapping.toBoxedClass(this).hashCode();
    }

    @Override
    public String toString() {
        return getJavaClass().toString() + " (Kotlin reflection is not available)";
    }
}
