/*
 * Answers protocol-negotiation callbacks made through a dynamic proxy, matching on method name,
 * return type and argument count. It offers supportedProtocols as the protocol list and picks or
 * records the chosen protocol in selectedProtocol. It sets unsupportedCalled when the unsupported
 * callback fires.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProtocolSelector implements InvocationHandler {
   public final ArrayList supportedProtocols;
   public boolean unsupportedCalled;
   public String selectedProtocol;

   public ProtocolSelector(ArrayList supportedProtocols) {
      this.supportedProtocols = supportedProtocols;
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
      proxy.getClass();
      method.getClass();
      // Proxies pass null for methods without parameters; an empty array keeps the length checks
      // below uniform.
      if (args == null) {
         args = new Object[0];
      }

      String name = method.getName();
      Class returnType = method.getReturnType();
      if (Intrinsics.areEqual(name, "supports") && Intrinsics.areEqual(Boolean.TYPE, returnType)) {
         return Boolean.TRUE;
      } else if (Intrinsics.areEqual(name, "unsupported") && Intrinsics.areEqual(Void.TYPE, returnType)) {
         this.unsupportedCalled = true;
         return null;
      } else if (Intrinsics.areEqual(name, "protocols") && args.length == 0) {
         // Returns the list object itself, not a copy.
         return this.supportedProtocols;
      } else {
         // Picks the first server entry, in the server's order, that is also supported: server [b,
         // a] with supported [a, b] gives b. With no match, the fallback get(0) throws
         // IndexOutOfBoundsException if supportedProtocols is empty. A non-List argument falls
         // through to the checks below.
         if ((Intrinsics.areEqual(name, "selectProtocol") || Intrinsics.areEqual(name, "select")) && String.class.equals(returnType) && args.length == 1) {
            Object arg = args[0];
            if (arg instanceof List) {
               List serverProtocols = (List) arg;
               int size = serverProtocols.size();
               for (int i = 0; i < size; i++) {
                  Object item = serverProtocols.get(i);
                  item.getClass();
                  String protocol = (String) item;
                  if (this.supportedProtocols.contains(protocol)) {
                     this.selectedProtocol = protocol;
                     return protocol;
                  }
               }

               // No common protocol: fall back to the first supported one.
               String protocol = (String) this.supportedProtocols.get(0);
               this.selectedProtocol = protocol;
               return protocol;
            }
         }

         // protocolSelected or selected with exactly one argument stores that argument as the
         // chosen protocol. Every other call goes to method.invoke on this handler with a copy of
         // the arguments.
         if (!Intrinsics.areEqual(name, "protocolSelected") && !Intrinsics.areEqual(name, "selected") || args.length != 1) {
            return method.invoke(this, Arrays.copyOf(args, args.length));
         } else {
            Object selected = args[0];
            selected.getClass();
            this.selectedProtocol = (String) selected;
            return null;
         }
      }
   }
}
