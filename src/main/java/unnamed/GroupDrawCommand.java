package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class GroupDrawCommand extends DrawCommand {
    public final ArrayList children;
    public final Matrix matrix;

    public GroupDrawCommand(ArrayList children, Matrix matrix) {
        this.children = children;
        this.matrix = matrix;
    }

    // Each child is drawn with this group's own matrix; the parent matrix is not applied.
    @Override
    public final void draw(Matrix parentMatrix, DrawTarget target, int colorFilter, Canvas canvas) {
        Matrix composedMatrix = this.matrix;

        ArrayList children = this.children;
        for (Object obj : children) {
            ((DrawCommand) obj)
                    .draw(composedMatrix, target, colorFilter, canvas);
        }
    }
}
