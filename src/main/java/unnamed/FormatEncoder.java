/*
 * Shared encoder that writes a FormattedEvent's format value under a "format" field. The field
 * descriptor, tagged with an Annotated property, is built once when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class FormatEncoder implements ErrorHandler2
{
    public static final FormatEncoder INSTANCE;
    public static final FieldDescriptor formatField;
    
    static {
        INSTANCE = new FormatEncoder();
        final HashMap properties = UrlBuilder.mapOf(Annotated.class, new Counter(1));
        formatField = new FieldDescriptor("format", Strings.immutableCopy(properties));
    }
    
    /**
     * Both arguments are cast, so objects of other types throw ClassCastException.
     */
    @Override
    public void encode(final Object o, final Object o2) throws IOException {
        ((ObjectEncoderContext)o2).add(FormatEncoder.formatField, ((FormattedEvent)o).format);
    }
}
