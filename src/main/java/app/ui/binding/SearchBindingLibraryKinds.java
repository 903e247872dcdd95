package app.ui.binding;

import app.core2.AbsoluteCornerSize;
import app.core2.CornerSize;
import app.core2.CornerTreatment;
import app.core2.CredentialBridge;
import app.core2.PathSweep;
import app.core2.ShapeAppearanceBuilder;
import app.helpers.ShapeTreatment;

/**
 * Library copy: the members of SearchBinding that serve only a library internal (the shape
 * appearance builder of Material's MaterialShapeDrawable: corner and edge treatments), moved here
 * verbatim from SearchBinding. Not compiled (excluded in pom.xml); SearchBinding keeps the view
 * bindings.
 */
final class SearchBindingLibraryKinds {
    // The moved members keep their own class name, so the constructors stay as they were.
    static final class SearchBinding {

   /**
    * Every corner starts as a new CornerTreatment with an absolute size of 0, and every edge
    * starts as CredentialBridge(0). Each slot gets its own instance, so no two slots share an
    * object.
    */
   public SearchBinding() {
      CornerTreatment topLeft = new CornerTreatment();
      this.topLeftCorner = topLeft;
      this.topRightCorner = new CornerTreatment();
      this.bottomLeftCorner = new CornerTreatment();
      this.bottomRightCorner = new CornerTreatment();
      this.topRightSize = new AbsoluteCornerSize(0.0F);
      this.bottomLeftSize = new AbsoluteCornerSize(0.0F);
      this.bottomRightSize = new AbsoluteCornerSize(0.0F);
      this.topLeftSize = new AbsoluteCornerSize(0.0F);
      this.topEdge = new CredentialBridge(0);
      this.rightEdge = new CredentialBridge(0);
      this.bottomEdge = new CredentialBridge(0);
      this.leftEdge = new CredentialBridge(0);
   }

   // Only touches the treatment's class; has no other effect.
   public static void checkTreatment(ShapeTreatment treatment) {
      // A null treatment fails both instanceof tests and falls through untouched.
      if (treatment instanceof CornerTreatment) {
         ((CornerTreatment)treatment).getClass();
      } else if (treatment instanceof PathSweep) {
         ((PathSweep)treatment).getClass();
      }
   }

   /**
    * Copies the twelve slot references into a new builder, so afterwards the builder and this
    * binding share the same part objects. Each cast throws ClassCastException if its slot holds a
    * view.
    */
   public ShapeAppearanceBuilder buildShapeAppearance() {
      ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
      builder.topLeftCorner = (ShapeTreatment)this.topLeftCorner;
      builder.topRightCorner = (ShapeTreatment)this.topRightCorner;
      builder.bottomLeftCorner = (ShapeTreatment)this.bottomLeftCorner;
      builder.bottomRightCorner = (ShapeTreatment)this.bottomRightCorner;
      builder.topRightSize = (CornerSize)this.topRightSize;
      builder.bottomLeftSize = (CornerSize)this.bottomLeftSize;
      builder.bottomRightSize = (CornerSize)this.bottomRightSize;
      builder.topLeftSize = (CornerSize)this.topLeftSize;
      builder.topEdge = (CredentialBridge)this.topEdge;
      builder.rightEdge = (CredentialBridge)this.rightEdge;
      builder.bottomEdge = (CredentialBridge)this.bottomEdge;
      builder.leftEdge = (CredentialBridge)this.leftEdge;
      return builder;
   }
    }
}
