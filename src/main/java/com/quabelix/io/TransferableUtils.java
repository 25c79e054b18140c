/*
 * Puts a picture of a component on the system clipboard, as it is painted on screen.
 */
package com.quabelix.io;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * Renders the component into an RGB image of its current size and hands the clipboard a
 * transferable that offers only that image in the image flavor. No clipboard owner is passed, so
 * nothing is told when other contents replace it.
 */
public final class TransferableUtils {

	private TransferableUtils() {
	}

	public static void copyToClipboard(JComponent component) {
		// TYPE_INT_RGB has no alpha, so areas the component leaves unpainted come out black. A
		// component of zero width or height makes the BufferedImage constructor throw.
		BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		component.paint(graphics);
		graphics.dispose();
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable() {
			@Override
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] {DataFlavor.imageFlavor};
			}

			@Override
			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.imageFlavor.equals(flavor);
			}

			@Override
			public Image getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
				if (!isDataFlavorSupported(flavor)) {
					throw new UnsupportedFlavorException(flavor);
				}
				return image;
			}
		}, null);
	}
}
