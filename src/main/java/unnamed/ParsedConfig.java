/*
 * Copies eleven values from a ReceptureHeader into final fields: five strings, a ConfigMode, three
 * Boolean flags and two Integer numbers. Each value is cast as it is copied, so one whose runtime
 * type differs from its field's type makes the constructor throw ClassCastException, while nulls
 * pass through unchanged.
 */
package unnamed;

public final class ParsedConfig {
    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final String fourthString;
    public final ConfigMode mode;
    public final String fifthString;
    public final Boolean firstFlag;
    public final Boolean secondFlag;
    public final Boolean thirdFlag;
    public final Integer firstNumber;
    public final Integer secondNumber;

    public ParsedConfig(ReceptureHeader header) {
        this.firstString = (String) header.firstString;
        this.secondString = (String) header.secondString;
        this.thirdString = (String) header.thirdString;
        this.fourthString = (String) header.fourthString;
        this.mode = (ConfigMode) header.mode;
        this.fifthString = (String) header.fifthString;
        this.firstFlag = (Boolean) header.firstFlag;
        this.secondFlag = (Boolean) header.secondFlag;
        this.thirdFlag = (Boolean) header.thirdFlag;
        this.firstNumber = (Integer) header.firstNumber;
        this.secondNumber = (Integer) header.secondNumber;
    }

}
