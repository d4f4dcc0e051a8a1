/*
 * Forwards to libGDX's AssetManager under short names. Its loaders build ac, e, c and a_2
 * synchronously in one step, whereas libGDX's font and sound loaders are asynchronous.
 */
package com.badlogic.gdx.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.b.a_2;
import com.badlogic.gdx.b.c;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.utils.Array;

/**
 * Stand-in for libGDX's AssetManager: the real AssetManager (internal files), with loaders for the
 * stand-in types the code loads and casts to: atlases (ac), fonts (e) and sounds (c, a_2).
 * load is spelled b(path, type) and a(path, type, parameter), get a(path), update a(), getProgress c().
 */
public class f extends AssetManager {

	public f() {
		this(new InternalFileHandleResolver());
	}

	public f(FileHandleResolver resolver) {
		super(resolver);
		setLoader(ac.class, new AtlasLoader(resolver));
		setLoader(e.class, new FontLoader(resolver));
		setLoader(c.class, new SoundLoader<c>(resolver, false));
		setLoader(a_2.class, new SoundLoader<a_2>(resolver, true));
	}

	/** load(path, type) */
	public <T> void b(String fileName, Class<T> type) {
		load(fileName, type);
	}

	/** load(path, type, parameter) */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T> void a(String fileName, Class<T> type, AssetLoaderParameters parameter) {
		load(fileName, type, (AssetLoaderParameters<T>) parameter);
	}

	/** get(path) */
	public <T> T a(String fileName) {
		return get(fileName);
	}

	/** update() */
	public boolean a() {
		return update();
	}

	/** getProgress() */
	public float c() {
		return getProgress();
	}

	static final class AtlasLoader extends SynchronousAssetLoader<ac, AssetLoaderParameters<ac>> {
		AtlasLoader(FileHandleResolver resolver) {
			super(resolver);
		}

		@Override
		public ac load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<ac> parameter) {
			Object p = parameter;
			return new ac(file, p instanceof TextureAtlasLoader.TextureAtlasParameter && ((TextureAtlasLoader.TextureAtlasParameter) p).flip);
		}

		/**
		 * No dependencies are listed, unlike libGDX's atlas and font loaders, which queue each
		 * page texture first, so the manager here does not track page textures.
		 */
		@Override
		@SuppressWarnings("rawtypes")
		public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<ac> parameter) {
			return null;
		}
	}

	static final class FontLoader extends SynchronousAssetLoader<e, AssetLoaderParameters<e>> {
		FontLoader(FileHandleResolver resolver) {
			super(resolver);
		}

		@Override
		public e load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<e> parameter) {
			Object p = parameter;
			boolean flip = false;
			TextureFilter min = TextureFilter.Nearest, mag = TextureFilter.Nearest;
			if (p instanceof BitmapFontLoader.BitmapFontParameter) {
				BitmapFontLoader.BitmapFontParameter fp = (BitmapFontLoader.BitmapFontParameter) p;
				flip = fp.flip;
				min = fp.minFilter;
				mag = fp.magFilter;
			}
			if (p instanceof com.badlogic.gdx.a.a.d && ((com.badlogic.gdx.a.a.d) p).d != null)
				min = mag = ((com.badlogic.gdx.a.a.d) p).d;
			return new e(file, flip, min, mag);
		}

		@Override
		@SuppressWarnings("rawtypes")
		public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<e> parameter) {
			return null;
		}
	}

	static final class SoundLoader<T extends c> extends SynchronousAssetLoader<T, AssetLoaderParameters<T>> {
		private final boolean clip;

		SoundLoader(FileHandleResolver resolver, boolean clip) {
			super(resolver);
			this.clip = clip;
		}

		@Override
		@SuppressWarnings("unchecked")
		public T load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<T> parameter) {
			return (T) (clip ? new a_2(Gdx.audio.newSound(file)) : new c(Gdx.audio.newSound(file)));
		}

		@Override
		@SuppressWarnings("rawtypes")
		public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<T> parameter) {
			return null;
		}
	}
}
