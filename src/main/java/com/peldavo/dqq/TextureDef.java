/*
 * Mutable holder pairing an int id, a file name and an int dimension; the constructor sets all
 * three and each has a plain getter and setter.
 */
package com.peldavo.dqq;

public class TextureDef {
	
	private int textureId;
	private String textureFileName;
	private int textureDimension;
	
	/**
	 * No checks are made, so a null file name or any int value is stored exactly as given.
	 */
	public TextureDef( int textureId, String textureFileName, int textureDimension ){
		this.textureId = textureId;
		this.textureFileName = textureFileName;
		this.textureDimension = textureDimension;
	}

	public int getTextureId() {
		return textureId;
	}

	public void setTextureId(int textureId) {
		this.textureId = textureId;
	}

	public String getTextureFileName() {
		return textureFileName;
	}

	public void setTextureFileName(String textureFileName) {
		this.textureFileName = textureFileName;
	}

	public int getTextureDimension() {
		return textureDimension;
	}

	public void setTextureDimension(int textureDimension) {
		this.textureDimension = textureDimension;
	}

}
