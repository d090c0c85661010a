/*
 * Returns its stored adapter for type tokens that match one binding, with the matching rule chosen
 * by kind; non-matching tokens get null. toString describes kinds 0 and 1 and falls back to the
 * default form otherwise.
 */
package unnamed;

public final class SingleTypeFactory implements TypeFactory {

    public final byte kind;
    public final Object type;
    public final c64 adapter;

    public SingleTypeFactory(Object obj, c64 typeAdapter, byte kind) {
        this.kind = kind;
        this.type = obj;
        this.adapter = typeAdapter;
    }

    @Override
    public final c64 create(TypeContext typeContext, j74 typeToken) {
        byte kind = this.kind;
        c64 adapter = this.adapter;
        Object type = this.type;
        switch (kind) {
            case 0:
                // Kind 0 matches only when typeToken.a is the very same Class object, so
                // subclasses get null.
                return typeToken.a != (Class) type ? null : adapter;
            case 1:
                Class rawType = typeToken.a;
                // Kind 1 accepts the class or any subtype, returning a new BoundAdapter over this
                // factory and the actual raw type on each call.
                return ((Class) type).isAssignableFrom(rawType) ? new BoundAdapter(this, rawType) : null;
            default:
                // Other kinds compare the whole token with equals.
                return !typeToken.equals((j74) type) ? null : adapter;
        }
    }

    @Override
    public final String toString() {
        byte kind = this.kind;
        c64 typeAdapter = this.adapter;
        Object typeBinding = this.type;
        switch (kind) {
            case 0:
                return "Factory[type=" + ((Class) typeBinding).getName() + ",adapter=" + typeAdapter + "]";
            case 1:
                return "Factory[typeHierarchy=" + ((Class) typeBinding).getName() + ",adapter=" + typeAdapter + "]";
            default:
                return super.toString();
        }
    }
}
