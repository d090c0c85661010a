/*
 * Implements a zero-argument function that holds three captured objects and a kind byte, with
 * invoke casting the objects to what that kind expects. Most kinds act on shared state: a
 * compare-and-set counter update, bring-into-view bookkeeping, layer shape tracking, scope lists,
 * and the state holders of view models. Others validate a feedback form and open an email app,
 * navigate between routes through vg2, or unregister a network callback. Most kinds return the
 * shared n94.a value, but some build and return objects instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.nordator.appkiller.ui.activities.main.MainActivity;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionRequest implements r51 {

	public final byte kind;
	public final Object first;
	public final Object second;
	public final Object third;

	public PermissionRequest(Object first, Object second, Object third, byte kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final Object invoke() {
		Object result = n94.a;
		Object a = this.first;
		Object b = this.second;
		Object c = this.third;

		int expect;
		int update;
		switch (this.kind) {
			case 0: {
				ip issue = (ip) b;
				m23 counter = (m23) c;
				((hp) a).a();
				AtomicInteger i = (pm) issue.c;
				int value = counter.a;
				// decrements the counter only while its 4-bit tag at bit 27 matches
				do {
					expect = i.get();
					int mask = (expect >>> 27) & 0b1111;
					int newValue = expect;
					int next = mask == value ? (newValue - 1) : newValue;
					update = next;
				} while (!i.compareAndSet(expect, update));

				return result;
			}
			case 1: {
				pu parentModifier = (pu) a;
				ji2 parentLayoutCoordinates = (ji2) b;
				pa action1 = (pa) c;
				i23 relativeLocalRect = pu.T0(parentModifier,
						parentLayoutCoordinates,
						action1);
				// A null relative rectangle from pu.T0 is returned as is, and nothing is
				// translated.
				if (relativeLocalRect == null) {
					return null;
				}
				j90 localRect = parentModifier.o;
				// A position equal to -1L marks a node that has not been placed yet, and yi1.c is
				// handed the message.
				if (il1.a(localRect.v, -1L)) {
					yi1.c("Expected BringIntoViewRequester to not be used before parents are placed.");
				}
				long rect = localRect.Y0(relativeLocalRect, localRect.V0(), 0L);
				// flips the sign bits of both packed float coordinates
				rect = rect ^ 0x8000000080000000L;
				// Flipping both sign bits negates both coordinates, so the rectangle is moved by
				// the opposite of the computed offset.
				result = relativeLocalRect.j(rect);
				return result;
			}
			case 2: {
				j90 bringIntoViewRequesterNode = (j90) a;
				ta4 oldRect = (ta4) b;
				su localLayoutCoordinates = (su) c;
				hu t = bringIntoViewRequesterNode.t;
				// resumes the newest requests while their bounds are already visible
				while (true) {
					ud2 requests = t.a;
					int size = requests.c;
					if (size == 0) {
						break;
					}
					// This check follows the size == 0 break above, so the loop only goes on with
					// a non-empty vector.
					if (size == 0) {
						jq3.k("MutableVector is empty.");
						return null;
					}
					size--;
					// The newest request, at index c - 1, is checked first. A request with no
					// bounds counts as visible.
					i23 bounds = (i23) ((f90) requests.a[size]).a.invoke();
					boolean isVisible;
					if (bounds == null) {
						isVisible = true;
					} else {
						isVisible = j90.W0(bringIntoViewRequesterNode, bounds, 0L, 0L, 3);
					}
					if (!isVisible) {
						break;
					}
					ud2 pending = t.a;
					((f90) pending.n(pending.c - 1)).b.resumeWith(result);
				}
				// The u flag is cleared only once the current bounds, when present, are fully
				// visible.
				if (bringIntoViewRequesterNode.u) {
					i23 currentBounds = (i23) bringIntoViewRequesterNode.s.invoke();
					if (currentBounds != null && j90.W0(bringIntoViewRequesterNode, currentBounds, 0L, 0L, 3)) {
						bringIntoViewRequesterNode.u = false;
					}
				}
				// The new rectangle is recorded after all visible requests have been resumed.
				oldRect.e = bringIntoViewRequesterNode.U0(localLayoutCoordinates, 0L);
				return result;
			}
			case 3: {
				Context context = (Context) a;
				String message = (String) b;
				qd2 expires = (qd2) c;

				// The subject is checked before the body, so a form with both blank reports only
				// the subject.
				boolean subjectBlank = gt3.b0(((FeedbackForm) expires.getValue()).subject);
				if (!subjectBlank) {
					boolean bodyBlank = gt3.b0(((FeedbackForm) expires.getValue()).body);
					if (!bodyBlank) {
						Context applicationContext = context.getApplicationContext();
						applicationContext.getClass();
						String applicationName = ((FeedbackForm) expires.getValue()).subject;
						String body = ((FeedbackForm) expires.getValue()).body;
						try {
							// The body and the message are joined into the mail text.
							String cc1 = body + "" + message + "";
							Intent emailIntent = new Intent("android.intent.action.SENDTO");
							Uri data = Uri.parse("mailto:");
							data.getClass();
							emailIntent.setData(data);
							String[] to = new String[]{""};
							emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
							emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, applicationName);
							emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, cc1);
							// The start happens from the application context rather than an
							// activity, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
							emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							applicationContext.startActivity(emailIntent);
						} catch (Exception e) {
							// A failed start, for example when no app handles the mailto intent,
							// shows a toast instead of sending.
							Toast.makeText(applicationContext, "Sorry!, No email app found", Toast.LENGTH_SHORT).show();
						}
					} else {
						// Under the copy$default bitmask, a set bit keeps the current value. Mask
						// 7 is binary 0111, so only the fourth argument, true, is applied.
						expires.setValue(FeedbackForm.copy$default((FeedbackForm) expires.getValue(), null, null, false, true, 7));
					}
				} else {
					// Mask 11 is binary 1011, so only the third argument, true, replaces the
					// current value.
					expires.setValue(FeedbackForm.copy$default((FeedbackForm) expires.getValue(), null, null, true, false, 11));
				}

				return result;
			}
			case 4: {
				StartupViewModel startupViewModel = (StartupViewModel) a;
				vg2 activity = (vg2) b;
				PageCacheViewModel reqPermission = (PageCacheViewModel) c;
				ka1 livePermission = new ka1(activity, reqPermission);
				// the job is launched only once per view model
				if (!startupViewModel.started) {
					// The flag is set before the launch, so a second call within the same view
					// model skips it.
					startupViewModel.started = true;
					r10 scope0 = m13.o(startupViewModel);
					pi0 defaultDispatcher = lm0.a;
					oa2.S(scope0, ci0.c, null, new dd(startupViewModel, livePermission, null, (byte) 8), 2);
				}
				return result;
			}
			case 5: {
				PageCacheViewModel pageCacheViewModel = (PageCacheViewModel) a;
				ContentViewModel contentScreen = (ContentViewModel) b;
				vg2 navigator = (vg2) c;
				// While the page cache is idle, the app navigates straight to the flag route.
				// While it is busy, a ph0 job is launched in the content view model's scope
				// instead.
				if (!(Boolean) pageCacheViewModel.getBusy().getValue()) {
					vg2.b(navigator, new FlagRoute(false), 6);
				} else {
					r10 scope1 = m13.o(contentScreen);
					oa2.S(scope1, null, null, new ph0(contentScreen, null, (byte) 18), 3);
				}

				return result;
			}
			case 6: {
				MemoryUsageViewModel memorUsageViewModel = (MemoryUsageViewModel) a;
				vg2 uiState = (vg2) b;
				PageCacheViewModel handler = (PageCacheViewModel) c;
				List memoryState = (List) memorUsageViewModel.memoryState.getValue();
				// Navigation happens only with a non-empty memory list, which is passed along with
				// the current loading value.
				if (!((Collection) memoryState).isEmpty())
					vg2.b(uiState, new MemoryListRoute(memoryState, handler.getLoading().getValue()), 6);

				return result;
			}
			case 7: {
				k23 registered = (k23) a;
				ConnectivityManager connectivityManager = (ConnectivityManager) b;
				ei1 networkCallback = (ei1) c;
				// The flag guards the call because Android throws IllegalArgumentException when
				// unregistering a callback that was never registered.
				if (registered.a) {
					d42.h().a(gi4.a, "NetworkRequestConstraintController unregister callback");
					connectivityManager.unregisterNetworkCallback(networkCallback);
				}

				return result;
			}
			case 8: {
				qr3 firstState = (qd2) a;
				qr3 secondState = (qd2) b;
				r51 countProvider = (r51) c;
				// Both states and the count provider are read anew on each call, so the dp2 always
				// reflects their current values.
				return new dp2((j61) firstState.getValue(), (t51) secondState.getValue(), ((Number) countProvider.invoke()).intValue());
			}
			case 9: {
				sk0 k = (sk0) a;
				yy1 yy1 = (yy1) b;
				ax1 ax1 = (ax1) c;
				ny1 ny1 = (ny1) k.getValue();
				rx1 rx1 = (rx1) yy1.d.e;
				ad ad1 = new ad((dl1) rx1.getValue(), ny1);
				result = new oy1(yy1, ny1, ax1, ad1);

				return result;
			}
			case 10: {
				h61 node = (h61) a;
				o23 modifier = (o23) b;
				de1 focusEventModifierNode = (de1) c;
				i52 owner = (i52) modifier.a;
				jd2 layer = owner.m;
				// The map from focus nodes to observers is created lazily on first use and stored
				// on the owner for later calls.
				if (layer == null) {
					long[] keys = jc3.a;
					layer = new jd2();
					owner.m = layer;
				}
				Object node0 = layer.g(focusEventModifierNode);
				if (node0 == null) {
					node0 = new f52(owner, focusEventModifierNode);
					layer.m(focusEventModifierNode, node0);
				}
				f52 observerNode = (f52) node0;
				// An observer is reused for the same focus node, and its b flag is reset to false
				// before node is invoked with it.
				observerNode.b = false;
				node.invoke(observerNode, focusEventModifierNode);

				return result;
			}

			case 11: {
				qr3 permissionState = (qd2) a;
				MainActivity activity0 = (MainActivity) b;
				vg2 activity0p = (vg2) c;
				// while waiting, the target route is stored instead of navigated to
				if (sm1.k(permissionState.getValue(), WaitingState.INSTANCE)) {
					int PERMISSION_REQUEST = MainActivity.DEFAULT_VALUE;
					PageCacheViewModel viewModel = activity0.mainViewModel();
					TargetRoute target = TargetRoute.INSTANCE;
					viewModel.pendingRoute = target;
				} else {
					// When not waiting, the app navigates to the target route right away.
					vg2.b(activity0p, TargetRoute.INSTANCE, 4);
				}
				return result;
			}
			case 12: {
				t51 layerBlock = (t51) a;
				ji2 coordinator = (ji2) b;
				k23 affectsLookahead = (k23) c;
				r53 layerScope = ji2.W;
				// The block fills the shared ji2.W scope, so the values read below come from this
				// call.
				layerBlock.invoke(layerScope);
				boolean sameShape = sm1.k(
						coordinator.J,
						layerScope.k);
				boolean clipChanged =
						coordinator.M != layerScope.l;
				bh0 outline = layerScope.r = layerScope.k.a(layerScope.m, layerScope.p, layerScope.o);
				boolean sameOutline = sm1.k(
						coordinator.L,
						outline.B());
				// Only the change in outline decides affectsLookahead; shape and clip changes do
				// not set it.
				affectsLookahead.a = !sameOutline;

				if (!sameShape || clipChanged || !sameOutline) {
					coordinator.J = layerScope.k;
					coordinator.M = layerScope.l;
					bh0 lookaheadScope = layerScope.r;
					i23 outlineBounds = i23.e;
					i23 lookaheadScopeCoords;
					// A missing outline or missing outline bounds falls back to i23.e.
					if (lookaheadScope == null || (lookaheadScopeCoords = lookaheadScope.B()) == null) {
						lookaheadScopeCoords = outlineBounds;
					}
					coordinator.L = lookaheadScopeCoords;
					lookaheadScope = layerScope.r;
					if (lookaheadScope != null) {
						i23 bounds = lookaheadScope.B();
						if (bounds != null) {
							el1 f = kp4.G(bounds);
							outlineBounds = new i23(f.a, f.b, f.c, f.d);
						}
					}
					coordinator.K = outlineBounds;

					// The first run never reaches H(), because N is false until the line after
					// this block sets it.
					if (coordinator.N && (clipChanged || coordinator.M && !sameShape)) {
						coordinator.u.H();
					}
				}
				coordinator.N = true;

				return result;
			}
			case 13: {
				w61 localSnapshot = (w61) a;
				io3 table = (io3) b;
				dn2 shouldNestScopes = (dn2) c;

				if (localSnapshot != null) {
					int start1 = table.c(localSnapshot);
					// With a snapshot given, the table first moves by the distance from its t
					// position back to the snapshot's start.
					table.a(start1 - table.t);
				}

				List newScopes0 = jc5.p(table, null, table.t, null);

				h60 firstNestedScope =
						(h60) n20.g1(newScopes0);
				Integer nestedScopeAnchor0 = firstNestedScope != null ? firstNestedScope.c : null;
				List existingScopes = shouldNestScopes.e(nestedScopeAnchor0);
				// the first existing scope takes over the new anchor
				if (nestedScopeAnchor0 != null && !existingScopes.isEmpty()) {
					h60 firstExistingScope = (h60) n20.Z0(existingScopes);
					List nestedScopes0 = n20.V0((Iterable) existingScopes);
					int tableGroup = firstExistingScope.a;
					n00 scopeDependencies = firstExistingScope.b;
					firstExistingScope.getClass();
					// The new h60 keeps the existing scope's a and b but takes the anchor of the
					// first new scope, and it is placed ahead of the scopes from n20.V0.
					h60 anchor = new h60(tableGroup, scopeDependencies, nestedScopeAnchor0);
					List temp = ui4.q0(anchor);
					existingScopes = n20.j1((Collection) temp, (Iterable) nestedScopes0);
				}

				// New scopes come before existing ones in the combined list.
				return new g60(n20.j1((Collection) newScopes0, (Iterable) existingScopes), shouldNestScopes.g());
			}
			case 14: {
				rg2 dependencyEntryInternalTestTag = (rg2) a;
				nc3 selected = (nc3) b;
				List allEntry = (List) c;

				// The selection is stored first, then the full list, and then ot0.a is written to
				// d.
				dependencyEntryInternalTestTag.c.setValue(selected);

				dependencyEntryInternalTestTag.b.setValue(allEntry);

				dependencyEntryInternalTestTag.d.setValue(ot0.a);

				return result;
			}
			default: {
				View view = (y) a;
				xc listener = (xc) b;
				jq3 jq = (jq3) c;
				// The listener is removed from the view before jq is taken out of the collection
				// that dk1.C returns for the view.
				view.removeOnAttachStateChangeListener(listener);
				dk1.C(view).a.remove(jq);

				return result;
			}
		}
	}
}
