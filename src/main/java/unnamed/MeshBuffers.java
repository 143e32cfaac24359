/*
 * Holds the buffers for one piece of drawable data, built in one of three ways: from explicit
 * fields, as an empty array of TrackEncryptionBox slots, or from a spherical projection's
 * sub-mesh. In the sub-mesh case it copies vertices and texture coordinates into GL buffers and
 * translates the mesh's mode into a draw mode.
 */
package unnamed;

import androidx.media3.common.util.GlUtil;
import androidx.media3.exoplayer.video.spherical.Projection;
import androidx.media3.extractor.mp4.TrackEncryptionBox;

import java.util.ArrayList;
import java.util.HashMap;

public final class MeshBuffers implements BufferHolder {
    /**
     * For sub-meshes: 5 when the mesh mode is 1, 6 when it is 2, and 4 for any other value.
     */
    public int mode;
    public final Object buffer;
    public Object coordinates;
    public int vertexCount;

    public MeshBuffers(int vertexCount, int mode, ArrayList coordinates, HashMap buffer) {
        this.vertexCount = vertexCount;
        this.mode = mode;
        this.buffer = buffer;
        this.coordinates = coordinates;
    }

    public MeshBuffers(int size) {
        // Slots start null; only the array size is fixed here, and coordinates and vertexCount
        // keep their defaults.
        this.buffer = new TrackEncryptionBox[size];
        this.mode = 0;
    }

    public MeshBuffers(Projection.SubMesh mesh) {
        this.vertexCount = mesh.getVertexCount();
        this.buffer = GlUtil.createBuffer(mesh.vertices);
        this.coordinates = GlUtil.createBuffer(mesh.textureCoords);
        int meshMode = mesh.mode;
        if (meshMode != 1) {
            if (meshMode == 2) {
                this.mode = 6;
                return;
            } else {
                this.mode = 4;
                return;
            }
        }
        this.mode = 5;
    }
}
