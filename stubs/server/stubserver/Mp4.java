/*
 * Stand-in server (stubs/server): reads what the app's playback resources carry (width, height,
 * duration, frame rate, frame count) from an MP4 file's boxes, and draws the one-colour PNG
 * thumbnails and pictures the server hands out.
 */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

final class Mp4 {
    static final class Info {
        int width, height, frameCount;
        double duration, fps;
    }

    private Mp4() {
    }

    /** The video track's figures; a file that is no MP4 is a bad request. */
    static Info read(byte[] data) {
        Info info = new Info();
        try {
            ByteBuffer b = ByteBuffer.wrap(data);
            walk(b, 0, data.length, info, new boolean[1]);
        } catch (RuntimeException e) {
            throw Http.bad("the uploaded file is not a readable MP4: " + e.getMessage());
        }
        if (info.duration <= 0 || info.width <= 0) {
            throw Http.bad("the uploaded file holds no video track");
        }
        if (info.frameCount > 0) {
            info.fps = Math.round(info.frameCount / info.duration * 100) / 100.0;
        }
        return info;
    }

    private static void walk(ByteBuffer b, int from, int to, Info info, boolean[] videoTrack) {
        int pos = from;
        while (pos + 8 <= to) {
            long size = b.getInt(pos) & 0xffffffffL;
            String type = new String(new byte[]{b.get(pos + 4), b.get(pos + 5), b.get(pos + 6), b.get(pos + 7)},
                    java.nio.charset.StandardCharsets.ISO_8859_1);
            int header = 8;
            if (size == 1) {
                size = b.getLong(pos + 8);
                header = 16;
            } else if (size == 0) {
                size = to - pos;
            }
            if (size < header || pos + size > to) {
                throw new IllegalStateException("box " + type + " overruns its parent");
            }
            int body = pos + header;
            int end = (int) (pos + size);
            switch (type) {
                case "moov":
                case "mdia":
                case "minf":
                case "stbl":
                    walk(b, body, end, info, videoTrack);
                    break;
                case "trak": {
                    boolean[] isVideo = new boolean[1];
                    Info track = new Info();
                    walk(b, body, end, track, isVideo);
                    if (isVideo[0] && info.width == 0) {
                        info.width = track.width;
                        info.height = track.height;
                        info.frameCount = track.frameCount;
                        if (track.duration > 0) {
                            info.duration = track.duration;
                        }
                    }
                    break;
                }
                case "mvhd":
                    if (info.duration == 0) {
                        info.duration = timed(b, body);
                    }
                    break;
                case "mdhd":
                    info.duration = timed(b, body);
                    break;
                case "tkhd":
                    info.width = b.getInt(end - 8) >>> 16;
                    info.height = b.getInt(end - 4) >>> 16;
                    break;
                case "hdlr":
                    videoTrack[0] = b.getInt(body + 8) == 0x76696465; // "vide"
                    break;
                case "stsz":
                    info.frameCount = b.getInt(body + 8);
                    break;
                default:
                    break;
            }
            pos = end;
        }
    }

    /** Seconds from a full box holding timescale and duration (mvhd, mdhd), version 0 or 1. */
    private static double timed(ByteBuffer b, int body) {
        int version = b.get(body) & 0xff;
        long timescale;
        long duration;
        if (version == 1) {
            timescale = b.getInt(body + 20) & 0xffffffffL;
            duration = b.getLong(body + 24);
        } else {
            timescale = b.getInt(body + 12) & 0xffffffffL;
            duration = b.getInt(body + 16) & 0xffffffffL;
        }
        return timescale == 0 ? 0 : (double) duration / timescale;
    }

    /** A PNG of one colour, its hue taken from the seed text (so each item keeps its own colour). */
    static byte[] solidPng(String seed, int width, int height) {
        float hue = (seed.hashCode() & 0xffff) / 65535f;
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, 0.55f, 0.75f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
