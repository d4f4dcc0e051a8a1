package com.b.a.table;

import com.b.a.net.Packet;

/**
 * Table events sent from the network layer to the game screen; most methods take the received
 * packet.
 */
public interface GameController {

	void b();

	void b(Packet packet);

	void b(int seat, Packet packet);

	void a();

	void a(Packet packet);

	/**
	 * Takes a seat index and an amount.
	 */
	void a(int seat, long amount);

	void b(String seat, String seat2);

	void c(String seat, String seat2);

	void d(String seat, String seat2);

	void g(String seat);

	/**
	 * Several seat ids with an amount, a reason code, a value and a time.
	 */
	void a(String seat, String seat2, String seat3, int amount, byte reason, long value, long time);

	/**
	 * Takes a user id, an amount, a message and the packet it came from.
	 */
	void a(long uid, long amount, String message, Packet packet);

	void a(long uid, String message, Packet packet);

	void b(String seat, String seat2, int amount);

	void a(String seat, String seat2, int amount);

	void a(String seat, byte reason);

	void a(String seat, String seat2);

	void c(String seat);

	void d(String seat);

	void e(String seat);

	void f(String seat);

	void b(String seat);

	void a(String seat, int userId);

	void a(int seat, Packet packet);

	void a(String seat, Packet packet);

	void c(Packet packet);

	void d(Packet packet);

	void e(Packet packet);

	void f(Packet packet);

	void g(Packet packet);

	void h(Packet packet);

	void i(Packet packet);

	void j(Packet packet);

	void k(Packet packet);

	void l(Packet packet);

	void m(Packet packet);

	void n(Packet packet);

	void o(Packet packet);

	void p(Packet packet);

	void q(Packet packet);

	void r(Packet packet);

	void s(Packet packet);

	void t(Packet packet);

	void u(Packet packet);

	void v(Packet packet);

	void w(Packet packet);

	void x(Packet packet);

	void y(Packet packet);

	void z(Packet packet);

	void A(Packet packet);

	void B(Packet packet);

	void C(Packet packet);

	void D(Packet packet);

	void E(Packet packet);

	void F(Packet packet);

	void G(Packet packet);

	void H(Packet packet);

	void I(Packet packet);

	void J(Packet packet);

	void K(Packet packet);

	void L(Packet packet);

	void M(Packet packet);

	void N(Packet packet);

	void O(Packet packet);

	void P(Packet packet);

	void Q(Packet packet);

	void R(Packet packet);

	void S(Packet packet);

	void c();

	void d();

	void e();

	void f();

	void g();

	void h();

	void i();

	void j();

	void k();

	void l();

	void T(Packet packet);

	void U(Packet packet);

	void V(Packet packet);

	void W(Packet packet);

	void X(Packet packet);

	void Y(Packet packet);

	void Z(Packet packet);

	void aa(Packet packet);

	void ab(Packet packet);

	void ac(Packet packet);

	void a(String seat, int[] arr);

	void a(String seat, String seat2, int[] arr);

	void a(byte value);

	void a(String seat, String seat2, int[] arr, int[] arr2);

	void a(int seat);

	void a(String seat);

	/**
	 * Two seats with a type, start and end values, an amount, a total and a time.
	 */
	void a(String seat, String seat2, byte type, short start, short end, long amount, long total, long time);

	void ad(Packet packet);

	void ae(Packet packet);

	void af(Packet packet);

	void ag(Packet packet);

	void ah(Packet packet);

	void ai(Packet packet);

	void aj(Packet packet);

	void ak(Packet packet);

	void al(Packet packet);

	void am(Packet packet);

	void an(Packet packet);

	void ao(Packet packet);

	void ap(Packet packet);
}
