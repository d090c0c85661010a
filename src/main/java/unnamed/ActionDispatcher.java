/*
 * Implements a one-argument function whose behaviour is chosen by the kind byte fixed at
 * construction, with invoke switching on that byte for every call. Most kinds rebuild text-style
 * objects from lists of saved values, such as colors, sizes, fonts, shadows and link styles,
 * through the converters held in bc3 and zb3. Other kinds touch a UI or animation object, list the
 * activities that can process text, or return constants. The second constructor keeps only the
 * byte and ignores its owner.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ActionDispatcher implements t51 {

	public final byte kind;

	public ActionDispatcher(byte b) {
		this.kind = b;
	}

	public ActionDispatcher(Object owner, byte b) {
		this.kind = b;
	}

	@Override
	public final Object invoke(Object arg) {
		// Kinds that only act for their side effects hand back this shared n94.a value.
		Object unit = n94.a;
		int h = 0;
		switch (this.kind) {
			// Kinds 0 and 1 run the same code: U(false) is called only when J() reports true, so a
			// repeat call does nothing.
			case 0: {
				uu1 u = (uu1) arg;
				if (u.J()) {
					u.U(false);
				}
				return unit;
			}
			case 1: {
				uu1 u = (uu1) arg;
				if (u.J()) {
					u.U(false);
				}
				return unit;
			}
			case 2: {
				qt2 j = (qt2) arg;
				return unit;
			}
			case 3: {
				r53 r = (r53) arg;
				return unit;
			}
			case 4: {
				// Kind 4 never returns; it throws whatever si3.n builds from the argument.
				throw si3.n(arg);
			}
			case 5: {
				aw2 a = (aw2) arg;
				if (a.isAttachedToWindow()) {
					a.r();
				}
				return unit;
			}
			case 6: {
				Context c = (Context) arg;
				// The getClass call throws a NullPointerException on a null context before the
				// constant is returned.
				c.getClass();
				return ot0.a;
			}
			case 7: {
				Context c = (Context) arg;
				PackageManager pm = c.getPackageManager();
				// Activities that declare they handle the PROCESS_TEXT action for plain text are
				// queried with no flags.
				Intent a = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain");
				List l = pm.queryIntentActivities(a, 0);
				ArrayList result = new ArrayList(l.size());
				Collection l2 = l;
				int toIntExact = l2.size();
				for (int i = h; i < toIntExact; i++) {
					Object entry = l.get(i);
					ResolveInfo r = (ResolveInfo) entry;
					// foreign activities are only offered when exported and permitted
					if (!c.getPackageName().equals(r.activityInfo.packageName)) {
						ActivityInfo a2 = r.activityInfo;
						if (!a2.exported) {
							continue;
						}
						String permission = a2.permission;
						// A result of 0 is PackageManager.PERMISSION_GRANTED, so a foreign
						// activity is kept when it declares no permission or this app holds that
						// permission. The app's own activities skip both checks, and the kept
						// entries stay in query order.
						if ((permission != null) && (c.checkSelfPermission(permission)) != 0) {
							continue;
						}
					}
					result.add(entry);
				}
				return result;
			}
			case 8: {
				os1 o = (os1) arg;
				// The timeline is given a length of 6000, matching the last keyframe time. Each
				// angle is set at two times, 300 apart from the previous pair and 1200 apart
				// within the pair. For example, 90f is set at 300 and again at 1500, then 180f at
				// 1800, ending at 360f at 6000. Only the first keyframe gets the xc0 curve.
				o.a = 6000;
				o.a(90f, 300).b = new xc0(0.05f, 0.7f, 0.1f, 1.0f);
				o.a(90f, 1500);
				o.a(180f, 1800);
				o.a(180f, 3000);
				o.a(270f, 3300);
				o.a(270f, 4500);
				o.a(360f, 4800);
				o.a(360f, 6000);
				return unit;
			}
			case 9: {
				fi3 o = (fi3) arg;
				fz2 parcelableSemanticsRole = fz2.c;
				qr1 prop = di3.a[3];
				ei3 key = ci3.c;
				key.getClass();
				o.b(key, parcelableSemanticsRole);
				return unit;
			}
			case 10: {
				os2 os = (os2) arg;
				return new d63();
			}
			case 11: {
				yg0 in = (yg0) arg;
				throw new aj2(0);
			}
			case 12: {
				qt2 x = (qt2) arg;
				return unit;
			}
			case 13: {
				Integer i = (Integer) arg;
				// Kinds 13 and 14 ignore the integer they receive and always return 100 and 200.
				return 100;
			}
			case 14: {
				Integer i = (Integer) arg;
				return 200;
			}
			case 15: {
				Map mapSerializer = (Map) arg;
				return new na3(mapSerializer);
			}
			case 16: {
				List args = (List) arg;
				args.getClass();
				rr1 serializer = (rr1) n20.Z0(args);
				// Kinds 16 and 17 build the same sd2 from the serializer n20.Z0 picks out of the
				// list and differ only in the byte flag, 0 or 1.
				return new sd2(serializer, (byte) 0);
			}
			case 17: {
				List args = (List) arg;
				args.getClass();
				rr1 serializer = (rr1) n20.Z0(args);
				return new sd2(serializer, (byte) 1);
			}
			case 18:
				return arg;
			case 19: {
				List args = (List) arg;
				Object valueOf = args.get(0);
				// Kind 19 reads list indexes 0 to 4 and 6 to 13. Index 5 is never read, and null
				// takes its place in the cq3 call.
				sm1.k(valueOf, Boolean.FALSE);
				Object colorValue = null;
				Object obj2 = null;
				if (valueOf != null) {
					colorValue = zb3.b.invoke(valueOf);
				}
				// The four packed long values at indexes 0, 1, 7 and 11 have no null fallback. A
				// null entry leaves the cast object null, so reading .a throws a
				// NullPointerException.
				long value = ((u20) colorValue).a;
				Object valueOf2 = args.get(1);
				t51 arg2 = bc3.w.b;
				sm1.k(valueOf2, Boolean.FALSE);
				if (valueOf2 != null) {
					obj2 = arg2.invoke(valueOf2);
				}
				long value2 = ((a24) obj2).a;
				Object valueOf3 = args.get(2);
				yj2 s = bc3.n;
				// Each optional field becomes null when sm1.k reports a match with Boolean.FALSE
				// or the entry is null. Otherwise it is passed through the converter held in the
				// matching bc3 entry.
				i41 fontWeight = sm1.k(valueOf3, Boolean.FALSE) || (valueOf3 == null) ? null : (i41) ((t51) s.c).invoke(valueOf3);
				Object valueOf4 = args.get(3);
				yj2 s2 = bc3.u;
				d41 fontStyle = sm1.k(valueOf4, Boolean.FALSE) || (valueOf4 == null) ? null : (d41) ((t51) s2.c).invoke(valueOf4);
				Object valueOf5 = args.get(4);
				yj2 s3 = bc3.v;
				e41 fontSynthesis = sm1.k(valueOf5, Boolean.FALSE) || (valueOf5 == null) ? null : (e41) ((t51) s3.c).invoke(valueOf5);
				Object valueOf6 = args.get(6);
				String str = valueOf6 == null ? null : (String) valueOf6;
				Object valueOf7 = args.get(7);
				sm1.k(valueOf7, Boolean.FALSE);
				Object obj3 = null;
				Object obj4 = null;
				if (valueOf7 != null) {
					obj3 = arg2.invoke(valueOf7);
				}
				long value3 = ((a24) obj3).a;
				Object valueOf8 = args.get(8);
				yj2 s4 = bc3.o;
				wq baselineShift = sm1.k(valueOf8, Boolean.FALSE) || (valueOf8 == null) ? null : (wq) ((t51) s4.c).invoke(valueOf8);
				Object valueOf9 = args.get(9);
				yj2 s5 = bc3.l;
				q04 textGeometricTransform = sm1.k(valueOf9, Boolean.FALSE) || (valueOf9 == null) ? null : (q04) ((t51) s5.c).invoke(valueOf9);
				Object valueOf10 = args.get(10);
				yj2 s6 = bc3.z;
				m32 localeList = sm1.k(valueOf10, Boolean.FALSE) || (valueOf10 == null) ? null : (m32) ((t51) s6.c).invoke(valueOf10);
				Object valueOf11 = args.get(11);
				sm1.k(valueOf11, Boolean.FALSE);
				if (valueOf11 != null) {
					obj4 = zb3.b.invoke(valueOf11);
				}
				long value4 = ((u20) obj4).a;
				Object valueOf12 = args.get(12);
				yj2 s7 = bc3.k;
				ey3 textDecoration = sm1.k(valueOf12, Boolean.FALSE) || (valueOf12 == null) ? null : (ey3) ((t51) s7.c).invoke(valueOf12);
				Object valueOf13 = args.get(13);
				yj2 s8 = bc3.p;
				ol3 shadow = sm1.k(valueOf13, Boolean.FALSE) || (valueOf13 == null) ? null : (ol3) ((t51) s8.c).invoke(valueOf13);

				// The last argument is passed as a fixed value and is not derived from the list.
				return new cq3(value, value2, fontWeight, fontStyle, fontSynthesis, null, str, value3, baselineShift, textGeometricTransform, localeList, value4, textDecoration, shadow, 49184);
			}

			case 20: {
				Object obj = (Object) arg;
				List args = (List) obj;
				Object valueOf = args.get(1);
				yj2 s = bc3.a;
				// The list stored at index 1 is converted first, while the String at index 0 is
				// cast without any check.
				List list = (List) ((sm1.k(valueOf, Boolean.FALSE)) || (valueOf == null) ? null : (List) ((t51) s.c).invoke(valueOf));
				Object valueOf2 = args.get(0);
				return new ci(list, (String) valueOf2);
			}
			case 21: {
				Object obj = (Object) arg;
				List args = (List) obj;
				Object valueOf = args.get(0);
				t51 placeholderSerializer = (t51) bc3.i.c;
				// All four interaction styles use the same converter, and each one may
				// independently come back null.
				cq3 linkStyle = sm1.k(valueOf, Boolean.FALSE) || (valueOf == null) ? null : (cq3) placeholderSerializer.invoke(valueOf);
				Object valueOf2 = args.get(1);
				cq3 focusedStyle = sm1.k(valueOf2, Boolean.FALSE) || (valueOf2 == null) ? null : (cq3) placeholderSerializer.invoke(valueOf2);
				Object valueOf3 = args.get(2);
				cq3 hoveredStyle = sm1.k(valueOf3, Boolean.FALSE) || (valueOf3 == null) ? null : (cq3) placeholderSerializer.invoke(valueOf3);
				Object valueOf4 = args.get(3);
				cq3 pressedStyle = sm1.k(valueOf4, Boolean.FALSE) || (valueOf4 == null) ? null : (cq3) placeholderSerializer.invoke(valueOf4);

				return new j14(linkStyle, focusedStyle, hoveredStyle, pressedStyle);
			}
			case 22: {
				Object obj = (Object) arg;
				int integer = ((Integer) obj);

				return new ey3(integer);
			}
			case 23: {
				Object obj = (Object) arg;
				List args = (List) obj;
				Object valueOf = args.get(0);
				// Any Number is accepted for the two coordinates, so an Integer or a Double is
				// narrowed to float.
				float x = ((Number) valueOf).floatValue();
				Object valueOf2 = args.get(1);
				float y = ((Number) valueOf2).floatValue();

				return new q04(x, y);
			}
			case 24: {
				Object obj = (Object) arg;
				List args = (List) obj;
				Object valueOf = args.get(0);
				t51 arg2 = bc3.w.b;
				Object obj2 = null;
				sm1.k(valueOf, Boolean.FALSE);
				if (valueOf != null) {
					obj2 = arg2.invoke(valueOf);
				}
				// Both longs come from the same bc3.w.b converter, and a null entry throws when .a
				// is read.
				long value = ((a24) obj2).a;
				Object obj3 = null;
				Object valueOf3 = args.get(1);
				sm1.k(valueOf3, Boolean.FALSE);
				if (valueOf3 != null) {
					obj3 = arg2.invoke(valueOf3);
				}
				long value2 = ((a24) obj3).a;
				return new r04(value, value2);
			}
			case 25: {
				Object obj = (Object) arg;
				Object unusedDefault = i41.b;
				int int2 = (Integer) obj;

				return new i41(int2);
			}
			case 26: {
				Object obj = (Object) arg;
				float float2 = (Float) obj;

				return new wq(float2);
			}
			case 27: {
				Object obj = (Object) arg;
				List args = (List) obj;
				Object valueOf = args.get(0);
				int floor = (Integer) valueOf;
				Object valueOf2 = args.get(1);
				int floor2 = (Integer) valueOf2;

				// The two integers from indexes 0 and 1 are combined by o14.a before being wrapped
				// in n14.
				return new n14(o14.a(floor, floor2));
			}
			case 28: {
				Object obj = (Object) arg;
				List args = (List) obj;
				Object valueOf = args.get(0);
				sm1.k(valueOf, Boolean.FALSE);
				u20 color = null;
				if (valueOf != null) {
					// A non-null color entry that sm1.k matches with Boolean.FALSE becomes the
					// cl4.f color built from four zeros. Any other entry must be an Integer, which
					// is shifted into the upper 32 bits. For example, 5 becomes 5L << 32.
					if (sm1.k(valueOf, Boolean.FALSE)) {
						color = new u20(cl4.f(0.0f, 0.0f, 0.0f, 0.0f, d30.u));
					} else {
						color = new u20((long) ((Integer) valueOf).intValue() << 32);
					}
				}
				// A null color entry leaves color null, so this read throws.
				long value = color.a;
				Object valueOf4 = args.get(1);
				ac3 s2 = bc3.y;
				sm1.k(valueOf4, Boolean.FALSE);
				ek2 offset = null;
				if (valueOf4 != null) {
					offset = (ek2) s2.b.invoke(valueOf4);
				}
				long value2 = offset.a;
				Object valueOf7 = args.get(2);
				// The blur value at index 2 must be a boxed Float; an Integer there fails the
				// cast.
				float value3 = ((Float) valueOf7).floatValue();

				return new ol3(value, value2, value3);
			}
			default: {
				// Any kind above 28 ends here. The argument must be a String, and a null one makes
				// requireNonNull throw.
				String str = arg == null ? null : (String) arg;
				return new gb4(Objects.requireNonNull(str));
			}
		}
	}
}
