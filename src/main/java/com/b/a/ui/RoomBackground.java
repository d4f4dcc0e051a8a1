/*
 * An Image that, after its own drawing, draws two extra k objects cut from the shared atlas
 * regions Room_shadow and Room_Full. The shadow one is drawn at the shadow region's q and its r
 * plus 10. The room one is drawn only when fillWidth, derived from the offsetEffect / maxEffect
 * ratio, is above zero.
 */
package com.b.a.ui;

import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Image;

/**
 * Lop mo ta nen trong phong
 */
public final class RoomBackground extends Image {

	com.badlogic.gdx.graphics.g2d.aj roomTexture;

	com.badlogic.gdx.graphics.g2d.aj shadowTexture;

	private com.badlogic.gdx.graphics.g2d.k roomPatch;
	private com.badlogic.gdx.graphics.g2d.k shadowPatch;
	private float fillWidth;

	/**
	 * Tao mot RoomBackground
	 */
	public RoomBackground ( float offsetEffect, float maxEffect ) {
		super ();
		roomTexture = Assets .getInstance () .sodoAtlas .a ( "Room_Full" );
		shadowTexture = Assets .getInstance ()
				.sodoAtlas .a ( "Room_shadow" );
		roomPatch = new com.badlogic.gdx.graphics.g2d.k ( roomTexture, 5, 5, 0, 0 );
		shadowPatch = new com.badlogic.gdx.graphics.g2d.k ( shadowTexture, 5, 5, 0, 0 );

		// offsetEffect 0 gives no room fill. Otherwise fillWidth is 3.5 plus that fraction of the
		// shadow region's q; for example, offset 2, max 8 and q 200 give 3.5 + 50 = 53.5.
		if ( offsetEffect == 0f )
			fillWidth = 0f;
		else
			fillWidth = 3.5f + offsetEffect / maxEffect * shadowTexture .q;
	}

	/**
	 * Ve nen bong va phan day theo ti le
	 */
	@Override
	public void draw ( com.badlogic.gdx.graphics.g2d.d batch, float parentAlpha ) {
		super .draw ( batch, parentAlpha );
		shadowPatch .a ( batch, ax, ay, shadowTexture .q,
				shadowTexture .r + 10 );
		// The room fill starts one unit left of ax and at the same ay as the shadow.
		if ( fillWidth > 0f )
			roomPatch .a ( batch, ax - 1, ay, fillWidth,
					roomTexture .r + 10 );
	}
}
