/*
 * Declares a protobuf-style message whose fields start at empty defaults, with one shared
 * DEFAULT_INSTANCE passed to iw4.o when the class loads. The s method answers numbered requests
 * with schema info, a new instance, a builder, the default instance or the value of iw4.m.
 */
package unnamed;

public final class ProtoMessage5 extends iw4 {
  private int bitFields;
  private String policy_ = "";
  private boolean cookiesEnabled_;
  private boolean cacheEnabled_;
  private boolean locationEnabled_;
  private boolean javaScriptCanDisabled_;
  private EmbeddedMessage embeddedMessage_;
  private NestedMessage nestedMessage_;
  private mv4 unknownFields = mv4.b;
  private ProtoList headers_ = ProtoEmpty.EMPTY_LIST;
  /**
   * Starts as the same empty list object as headers_, because headers_ is initialized first.
   */
  private ProtoList pendingHeaders_ = headers_;
  private IntProtoList jsonUtils_ = IntProtoArrayList.EMPTY;

  @Override
  public final Object s(int method) {
    // The argument is shifted by one, so 3 gives schema info, 4 a new message, 5 a builder, 6 the
    // default instance and 7 the iw4.m value; any other value returns null.
    switch (method - 1) {
      case 2:
        Object[] data = {"", "", "", "", "", "", "", ProtoMapFactory.EMPTY_MAP, "", "", "", "", ""};
        ProtoMessage5 pristine = DEFAULT_INSTANCE;
        String definition = "";
        return new ProtoSchemaInfo(pristine, definition, data);
      case 3:
        return new ProtoMessage5();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iw4.m(ProtoMessage5.class);
      default:
        return null;
    }
  }

  private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();

  static {
    // DEFAULT_INSTANCE is declared above this block, so it already exists when passed on.
    iw4.o(ProtoMessage5.class, DEFAULT_INSTANCE);
  }

  public static ProtoMessage5 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
