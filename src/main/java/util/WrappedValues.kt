/*
 * Packs two untyped slots into one class whose meaning depends on the constructor used: pointer
 * hit paths, auth callback delivery with logging, billing receiver registration, a hex keyset in
 * shared preferences, string lookup by resource name, a byte pair, scope binding, a pending auth
 * request and Java class resolution. Each method casts primary and secondary back to the types its
 * matching constructor stored, so it expects an instance built by that constructor; otherwise a
 * cast throws ClassCastException. Both slots are vals, set once per constructor.
 */
package util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.RemoteException
import androidx.fragment.app.VariableScope
import auth.ResponseHandler
import billing.BillingReceiver
import billing.PurchasesListener
import cache.ResolverCache
import checks.Preconditions
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.ApiResult
import com.google.android.gms.internal.firebase_auth_api.AuthCallbacks
import com.google.android.gms.internal.firebase_auth_api.AuthCallbacksStub
import com.google.android.gms.internal.firebase_auth_api.AuthResult
import com.google.android.gms.internal.firebase_auth_api.Bytes
import com.google.android.gms.internal.firebase_auth_api.BytesPair
import com.google.android.gms.internal.firebase_auth_api.MfaFailure
import com.google.android.gms.internal.firebase_auth_api.ResultCallback
import com.google.android.gms.internal.measurement.ScopeBinder
import com.google.android.gms.internal.measurement.ScriptValue
import com.studioapp.nextv.ryzeenflix.R
import descriptors.ClassDesc
import encoding.Hex
import geometry.Coordinates
import log.Logger
import logging.BillingLog
import lookup.LookupLocation
import model.JavaClassModel
import model.OriginKind
import nodes.InputNode
import nodes.NodeArray
import nodes.NodeCoordinates
import packages.PackageProvider
import requests.PendingRequest
import java.io.CharConversionException
import java.io.FileNotFoundException

class WrappedValues : BytesPair, ResultCallback, ScopeBinder {

    val primary: Any?
    val secondary: Any?

    fun addPointerInputNodes(pointerId: Long, pointerInputNodes: NodeArray) {
        // The nodes are treated as a path from the tree root: while each node matches an existing
        // child, that child is marked hit and gets the pointer id; from the first miss on, new
        // nodes are chained under the last match. For example, with tree A→B and nodes [A, D, B]
        // for pointer 7, A gets 7, then D is added under A and a new B under D, even though A
        // already has a B.
        var parent = secondary as HitNodeParent
        var merging = true
        for (index in 0 until pointerInputNodes.count) {
            val node = pointerInputNodes.items[index] as InputNode
            if (merging) {
                val children = parent.children
                var match: HitNode? = null
                for (childIndex in 0 until children.count) {
                    val candidate = children.items[childIndex] as HitNode
                    if (candidate.inputNode == node) {
                        match = candidate
                        break
                    }
                }
                if (match != null) {
                    match.isHit = true
                    val pointerIds = match.pointerIds
                    // The check keeps each pointer id at most once per node when the same path is
                    // added again.
                    if (!pointerIds.contains(PointerKey(pointerId))) {
                        pointerIds.add(PointerKey(pointerId))
                    }
                    parent = match
                    continue
                }
                // No child for this node yet: all following nodes are new
                merging = false
            }
            val child = HitNode(node)
            child.pointerIds.add(PointerKey(pointerId))
            parent.children.add(child)
            parent = child
        }
    }

    @Suppress("SameParameterValue")
    constructor(scope: VariableScope, d: String) {
        primary = scope
        secondary = d
    }

    /**
     * Secondary becomes the package name that owns this string resource, which getStringResourceId
     * later uses for name lookups.
     */
    constructor(context: Context) {
        Preconditions.checkNotNull(context)
        this.primary = context.getResources()
        this.secondary = (primary as Resources).getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    constructor(request: PendingRequest, callback: ResultCallback) {
        this.primary = callback
        this.secondary = request
    }

    /**
     * Only RemoteException is caught and logged through the Logger from the (AuthCallbacksStub,
     * Logger) constructor; any other exception reaches the caller.
     */
    fun sendMfaFailure(status: MfaFailure) {
        try {
            val callbacks = primary as AuthCallbacks
            callbacks.onMfaFailure(status)
        } catch (remoteException: RemoteException) {
            (secondary as Logger).error("RemoteException when sending failure result for mfa", remoteException)
        }
    }

    fun sendFailureResult(status: Status) {
        try {
            val callbacks = primary as AuthCallbacks
            callbacks.onFailure(status)
        } catch (remoteException: RemoteException) {
            (secondary as Logger).error("RemoteException when sending failure result.", remoteException)
        }
    }

    fun unregisterBillingReceiver() {
        val receiver = secondary as BillingReceiver
        val context = primary as Context
        // The flag is cleared after unregistering, so a second call only logs a warning.
        if (receiver.isRegistered) {
            context.unregisterReceiver(receiver.owner.secondary as BillingReceiver)
            receiver.isRegistered = false
        } else {
            BillingLog.warn("BillingBroadcastManager", "Receiver is not registered.")
        }
    }

    @Suppress("SameParameterValue")
    constructor(c: Context, s: String) {
        this.secondary = s
        val p = c.applicationContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        this.primary = p
    }


    // d: key of the keyset pref
    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun readKeysetFromPrefs(): ByteArray {
        val d = secondary
        // A missing pref throws FileNotFoundException, which neither catch handles. A value that
        // is not a string, or a primary that is not SharedPreferences, raises ClassCastException,
        // and decoding can raise IllegalArgumentException; both are rethrown as
        // CharConversionException.
        try {
            val prefs = primary as SharedPreferences
            val encodedKeyset = prefs.getString(d as String, null)
                ?: throw FileNotFoundException(
                    String.format("can't read keyset; the pref value %s does not exist", d)
                )
            return Hex.decode(encodedKeyset)
        } catch (e: ClassCastException) {
            throw CharConversionException(
                String.format("can't read keyset; the pref value %s is not a valid hex string", d as String)
            )
        } catch (e: IllegalArgumentException) {
            throw CharConversionException(
                String.format("can't read keyset; the pref value %s is not a valid hex string", d as String)
            )
        }
    }

    fun getStringResourceId(s: String): String? {
        val resources = primary as Resources
        val identifier: Int = resources.getIdentifier(s, "string", secondary as String)
        // getIdentifier yields 0 when no string with that name exists in the package, so the
        // method returns either the string's text or null.
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    constructor(packageProvider: PackageProvider) {
        primary = packageProvider
        secondary = ResolverCache.EMPTY
    }

    constructor(callbacks: AuthCallbacksStub, logger: Logger) {
        Preconditions.checkNotNull(callbacks)
        primary = callbacks
        Preconditions.checkNotNull(logger)
        secondary = logger
    }

    constructor(first: ByteArray, second: ByteArray) {
        primary = Bytes.copyOf(first)
        secondary = Bytes.copyOf(second)
    }

    constructor(context: Context, listener: PurchasesListener) {
        primary = context
        // Passing this gives the receiver a link back to this holder, which
        // unregisterBillingReceiver reads as receiver.owner.
        secondary = BillingReceiver(this, listener)
    }

    constructor(rootCoordinates: NodeCoordinates) {
        primary = rootCoordinates
        secondary = HitNodeParent()
    }

    /**
     * If prepareCache returns false, dispatch stops and returns false. Otherwise the main pass
     * runs, and the final pass is placed first in the || so that it always runs, whatever the main
     * pass returned.
     */
    fun dispatchChanges(event: PointerEventBatch, isInBounds: Boolean): Boolean {
        val parent = secondary as HitNodeParent
        val changes = event.changes
        val coordinates = primary as Coordinates
        if (!parent.prepareCache(changes, coordinates, event, isInBounds)) {
            return false
        }
        val dispatched = parent.dispatchMainPass(changes, coordinates, event, isInBounds)
        return parent.dispatchFinalPass(event) || dispatched
    }

    override fun second(): Bytes {
        return secondary as Bytes
    }

    override fun first(): Bytes {
        return primary as Bytes
    }

    /**
     * Each call makes a new child of the stored scope, assigns the value under the stored name
     * there, marks that name declared and returns the child.
     */
    override fun bind(value: ScriptValue): VariableScope {
        val scope = (primary as VariableScope).createChild()
        val name = secondary as String
        scope.assign(name, value)
        scope.declared[name] = true
        return scope
    }

    override fun onSuccess(result: ApiResult) {
        val authResult = result as AuthResult
        val request = secondary as PendingRequest
        ResponseHandler.dispatch(request.handler as ResponseHandler, authResult, request.callbacks as WrappedValues, this)
    }

    override fun onFailure(message: String) {
        (primary as ResultCallback).onFailure(message)
    }

    fun resolveClass(javaClass: JavaClassModel): ClassDesc? {
        val fqName = javaClass.fqName
        // Source classes with a known name come straight from the cache. Nested classes resolve
        // their outer class recursively and search its inner classes scope. Top-level classes use
        // the first package fragment of the parent package. The result is null when the outer
        // class, a ClassDesc classifier, the name or the package is not found.
        if (fqName != null && javaClass.originKind == OriginKind.SOURCE) {
            return (secondary as ResolverCache).findSourceClass(fqName)
        }
        val outerClass = javaClass.outerClass
        if (outerClass != null) {
            val outerDesc = resolveClass(outerClass)
            val innerScope = outerDesc?.innerClassesScope
            val classifier = innerScope?.findClassifier(javaClass.getName(), LookupLocation.FROM_JAVA_LOADER)
            return classifier as? ClassDesc
        }
        if (fqName == null) {
            return null
        }
        val packageFragment = (primary as PackageProvider).getPackages(fqName.parent()).firstOrNull()
            ?: return null
        return packageFragment.scopeOwner.scope.findClass(javaClass.getName(), javaClass)
    }
}
