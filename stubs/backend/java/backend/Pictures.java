// Stand-in for the app's server, which can't be had: the small PNGs it draws itself
// (captcha digits, and block patterns for product, avatar, banner and invitation pictures).
package backend;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.Random;

final class Pictures {

    // seven segments a..g as x1,y1,x2,y2 on a 1 x 2 grid; no fonts are needed
    private static final int[][] SEGMENTS = {{0, 0, 1, 0}, {1, 0, 1, 1}, {1, 1, 1, 2}, {0, 2, 1, 2}, {0, 1, 0, 2}, {0, 0, 0, 1}, {0, 1, 1, 1}};
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private Pictures() {
    }

    /** A symmetric block pattern whose colour and shape follow the text. */
    static byte[] pattern(String text, int size) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Random rnd = new Random(text.hashCode());
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size, size);
        g.setColor(Color.getHSBColor(rnd.nextFloat(), 0.5f, 0.8f));
        int cell = size / 8;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 4; x++) {
                if (rnd.nextBoolean()) {
                    g.fillRect(x * cell, y * cell, cell, cell);
                    g.fillRect((7 - x) * cell, y * cell, cell, cell);
                }
            }
        }
        g.dispose();
        return png(img);
    }

    /** The digits drawn as slanted seven-segment figures over noise lines. */
    static byte[] captcha(String digits) {
        BufferedImage img = new BufferedImage(30 * digits.length() + 20, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Random rnd = new Random();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(rnd.nextInt(0xFFFFFF)).brighter());
            g.drawLine(rnd.nextInt(img.getWidth()), rnd.nextInt(50), rnd.nextInt(img.getWidth()), rnd.nextInt(50));
        }
        g.setStroke(new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        for (int i = 0; i < digits.length(); i++) {
            int mask = DIGITS[digits.charAt(i) - '0'];
            int x0 = 14 + 30 * i;
            int y0 = 8 + rnd.nextInt(6);
            g.setColor(Color.getHSBColor(rnd.nextFloat(), 0.8f, 0.55f));
            for (int s = 0; s < 7; s++) {
                if ((mask >> s & 1) != 0) {
                    int[] p = SEGMENTS[s];
                    // slant: x shifts left as y grows
                    g.drawLine(x0 + p[0] * 14 + (2 - p[1]) * 3, y0 + p[1] * 15, x0 + p[2] * 14 + (2 - p[3]) * 3, y0 + p[3] * 15);
                }
            }
        }
        g.dispose();
        return png(img);
    }

    static String dataUri(byte[] png) {
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png);
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
