/*
 * Matches one character against a character class held in charType: digit, letter,
 * letter-or-digit, or a WrapperType around one of those. The single-argument constructor always
 * wraps the type, so getParent returns the matcher itself. The two-argument constructor keeps the
 * type as given and defers to the superclass parent. matchChar reports a hit as a CharMatch tied
 * to getParent(), and a miss as null. toString gives the parent's text, or "" with no parent.
 */
package unnamed;

public final class CharTokenMatcher extends AbstractSelector {
    public final TokenType charType;

    public CharTokenMatcher(TokenType tokenType) {
        super(9, (AbstractSelector) null);
        // Wrapping here is what makes getParent return this for matchers built by this
        // constructor.
        this.charType = new WrapperType(tokenType);
    }

    @Override
    public final CharMatch matchChar(char c) {
        boolean z;
        TokenType tokenType = this.charType;
        // Each known kind maps to the matching Character test; for example '7' passes DigitType
        // and LetterOrDigitType but not LetterType.
        if (tokenType instanceof DigitType) {
            z = Character.isDigit(c);
        } else if (tokenType instanceof LetterType) {
            z = Character.isLetter(c);
        } else if (tokenType instanceof LetterOrDigitType) {
            z = Character.isLetterOrDigit(c);
        } else if (tokenType instanceof WrapperType) {
            // Only one level of wrapping is unwrapped; a wrapped type that is itself a WrapperType
            // or an unknown kind never matches.
            TokenType wrappedType = ((WrapperType) tokenType).wrappedType;
            if (wrappedType instanceof DigitType) {
                z = Character.isDigit(c);
            } else if (wrappedType instanceof LetterType) {
                z = Character.isLetter(c);
            } else if (wrappedType instanceof LetterOrDigitType) {
                z = Character.isLetterOrDigit(c);
            } else {
                z = false;
            }
        } else {
            // Any other kind of TokenType calls v71.j() and yields no match.
            v71.j();
            return null;
        }
        if (!z) {
            return null;
        }
        // The character is passed twice, together with true, and the owner is whatever getParent
        // chooses.
        return new CharMatch(getParent(), c, true, c);
    }

    @Override
    public final AbstractSelector getParent() {
        if (this.charType instanceof WrapperType) {
            return this;
        }
        return super.getParent();
    }

    @Override
    public final String toString() {
        // All four branches build the same result: the parent's toString, or "" when there is no
        // parent. The token kind does not change the text.
        String str = "";
        TokenType tokenType = this.charType;
        if (tokenType instanceof LetterType) {
            StringBuilder sb = new StringBuilder();
            AbstractSelector abstractSelector2 = (AbstractSelector) this.parent;
            if (abstractSelector2 != null) {
                str = abstractSelector2.toString();
            }
            return sb.append(str).toString();
        } else if (tokenType instanceof DigitType) {
            StringBuilder sb2 = new StringBuilder();
            AbstractSelector abstractSelector3 = (AbstractSelector) this.parent;
            if (abstractSelector3 != null) {
                str = abstractSelector3.toString();
            }
            return sb2.append(str).toString();
        } else if (tokenType instanceof LetterOrDigitType) {
            StringBuilder sb3 = new StringBuilder();
            AbstractSelector abstractSelector4 = (AbstractSelector) this.parent;
            if (abstractSelector4 != null) {
                str = abstractSelector4.toString();
            }
            return sb3.append(str).toString();
        } else if (tokenType instanceof WrapperType) {
            StringBuilder sb4 = new StringBuilder();
            AbstractSelector abstractSelector5 = (AbstractSelector) this.parent;
            if (abstractSelector5 != null) {
                str = abstractSelector5.toString();
            }
            return sb4.append(str).toString();
        } else {
            v71.j();
            return null;
        }
    }

    public CharTokenMatcher(AbstractSelector abstractSelector, TokenType tokenType) {
        super(9, abstractSelector);
        this.charType = tokenType;
    }
}
