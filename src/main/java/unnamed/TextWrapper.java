/*
 * Exposes text by casting the inherited b to TextMessage and calling getValue.
 */
package unnamed;

public final class TextWrapper extends gw4 {

   public String getText() {
        return ((TextMessage) b).getValue();
    }


    public TextWrapper(iw4 generatedMessage) {
        super(generatedMessage);
    }
}
