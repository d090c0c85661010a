/*
 * Maps each string it receives to the result of looking it up in the table held by the wrapped
 * field holder.
 */
package unnamed;

import java.util.List;
import java.util.function.UnaryOperator;

public final class StringFieldMapper implements UnaryOperator {
    public final FieldHolder source;

    public StringFieldMapper(FieldHolder value) {
        super();
        this.source = value;
    }

    @Override
    public final Object apply(Object value) {
        String text = (String)value;
        List sharedList = dramerex.l2.L0;
        return Lookups.resolve(((LookupTable)this.source.value), text);
    }
}
