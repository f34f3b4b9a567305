/*
 * Checks the marker proxy against a Binder that plays the remote marker, and the asInterface rules
 * of both stubs for null, local and remote binders. Robolectric runs the binder transactions in
 * process, so each proxy call reaches RemoteMarker.onTransact directly and its reply is read back
 * by the proxy.
 */
package com.google.android.gms.maps.model.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The marker and bitmap-descriptor-factory delegates built from a binder. */
@RunWith(RobolectricTestRunner.class)
public class MarkerBinderTest {

	private static final String MARKER = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

	/** Answers the marker codes as a remote marker would; 16 is true only for {@code same}. */
	private static final class RemoteMarker extends Binder {
		/**
		 * The binder whose arrival as the argument of code 16 yields true; it is compared by
		 * reference.
		 */
		IBinder same;

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
			// Throws unless the request starts with the marker descriptor, so a proxy built with
			// another token fails here.
			data.enforceInterface(MARKER);
			// The reply starts with the no-exception header that the proxy reads before the value.
			reply.writeNoException();
			if (code == 6)
				reply.writeString("m7");
			else if (code == 17)
				reply.writeInt(42);
			else if (code == 16)
				reply.writeInt(data.readStrongBinder() == same ? 1 : 0);
			else
				return false;
			return true;
		}
	}

	@Test
	public void markerProxySendsEachCallAsTransaction() {
		RemoteMarker remote = new RemoteMarker();
		RemoteMarker other = new RemoteMarker();
		remote.same = other;
		IMarkerDelegate marker = IMarkerDelegateStub.asInterface(remote);
		assertEquals("m7", marker.a());
		assertEquals(42, marker.c());
		// A proxy for other sends other's binder, which equals same, giving true; passing marker
		// itself sends remote, giving false.
		assertTrue(marker.a(IMarkerDelegateStub.asInterface(other)));
		assertFalse(marker.a(marker));
		// asBinder hands back the very binder the proxy was built on.
		assertSame(remote, marker.asBinder());
	}

	@Test
	public void binderConversionHandlesNullLocalAndRemote() {
		assertNull(IMarkerDelegateStub.asInterface(null));
		assertNull(IBitmapDescriptorFactoryDelegateStub.asInterface(null));
		IMarkerDelegateStub local = new IMarkerDelegateStub() {
			public String a() { return null; }
			public void a(IObjectWrapper wrapper) { }
			public boolean a(IMarkerDelegate other) { return false; }
			public String b() { return null; }
			public int c() { return 0; }
			public IObjectWrapper d() { return null; }
		};
		// attachInterface registers local under the descriptor, so queryLocalInterface finds it
		// and asInterface returns it without building a proxy.
		local.attachInterface(local, MARKER);
		assertSame(local, IMarkerDelegateStub.asInterface(local));
		// A plain Binder has no local interface attached, so the factory stub has to build a proxy
		// around it.
		Binder factory = new Binder();
		IBitmapDescriptorFactoryDelegate delegate = IBitmapDescriptorFactoryDelegateStub.asInterface(factory);
		assertTrue(delegate instanceof IBitmapDescriptorFactoryDelegateProxy);
		assertSame(factory, delegate.asBinder());
	}
}
