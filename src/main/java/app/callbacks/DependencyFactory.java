/*
 * Supplies many different values through one Function0 whose integer kind, fixed at construction,
 * picks the branch that invoke runs. Some branches build lookup maps, such as provider objects
 * keyed by name or directionality constants keyed by numeric value. Two branches resolve SQLite
 * methods by reflection, and the rest return Compose state holders, serializers, a client, a
 * buffer or plain constants. The reflection branches chain: kind 4 creates a kind 3 factory to
 * find the class it then searches. Nothing is cached by this class, so each invoke call repeats
 * its lookup or allocation.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Log;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.work.impl.model.RawWorkInfoDao_Impl;

import com.pribedex.mobile.android.extensions.FirebaseRemoteConfigExtensionsKt;
import com.pribedex.mobile.android.ui.common.webview.PrePassWebViewState;
import com.pribedex.mobile.android.ui.common.webview.PrePassWebViewStateKt;
import com.pribedex.mobile.android.ui.common.webview.WebContent;
import com.pribedex.mobile.android.ui.login.eld.LoginOverlayConfiguration;
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelperKt;
import com.pribedex.mobile.app.core.analytics.helper.NoOpAnalyticsHelper;
import com.pribedex.mobile.app.core.data.common.LocalPreferencesKt;
import com.pribedex.mobile.app.core.data.common.serializers.JsonWebTokenSerializer;
import com.pribedex.mobile.app.core.data.session.remote.dtos.APITspProvidersName;
import com.pribedex.mobile.app.core.data.session.remote.serializers.APITspProvidersNameSerializer;
import com.pribedex.mobile.app.core.data.util.network.NetworkStatus;
import com.pribedex.mobile.app.core.data.util.network.composition.LocalNetworkStatusKt;
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent;
import com.pribedex.mobile.app.feature.drive.ui.DriveModeVehicleDisplay;
import com.pribedex.mobile.app.feature.drive.ui.DriveModeVehicleDisplayKtKt;
import com.pribedex.mobile.app.feature.enrollment.ui.common.Test;
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState;
import com.pribedex.mobile.app.feature.onboarding.ui.welcometoprepass.routing.WelcomeToPrepassDestination;
import com.pribedex.mobile.app.libs.designsystem.component.ExposedBottomDropdownMenuKt;
import com.pribedex.mobile.app.libs.designsystem.testing.TestTagKt;
import com.pribedex.mobile.app.libs.designsystem.theme.ColorSchemeKt;
import com.pribedex.mobile.app.libs.designsystem.theme.PaddingKt;
import com.pribedex.mobile.app.libs.designsystem.theme.Paddings;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.CharDirectionality;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.serialization.internal.ObjectSerializer;

import okhttp3.OkHttpClient;

import okio.Buffer;

public final class DependencyFactory implements Function0 {
    /**
     * Branch selector read on every invoke call; values 0 to 28 have their own branches, and any
     * other value, negative ones included, falls to the default that returns a new state holding
     * null.
     */
    public final int kind;

    public DependencyFactory(int i) {
        this.kind = i;
    }

    /**
     * The first argument is neither stored nor read, so only the kind affects what invoke returns.
     */
    public DependencyFactory(Object obj, int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Method method;
        Method threadSessionMethod;
        switch (this.kind) {
            case 0:
                APITspProvidersNameSerializer aPITspProvidersNameSerializer = APITspProvidersNameSerializer.INSTANCE;
                // Collects the instance of every sealed subclass of the provider-name type that is
                // a Kotlin object; subclasses with no object instance give null from
                // getObjectInstance and are left out by the null check below.
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(APITspProvidersName.class);
                Iterator it = orCreateKotlinClass.getSealedSubclasses().iterator();
                ArrayList arrayList = new ArrayList();
                while (it.hasNext()) {
                    Object objectInstance = ((KClass) it.next()).getObjectInstance();
                    if (objectInstance != null) {
                        arrayList.add(objectInstance);
                    }
                }
                // Sizes the map from the list size and raises it to at least 16; for example,
                // three providers give a derived capacity below 16, so the map starts with
                // capacity 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                int i = capacity;
                if (i < 16) {
                    i = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(i);
                Iterator valueIterator = arrayList.iterator();
                while (valueIterator.hasNext()) {
                    Object next = valueIterator.next();
                    // Each provider is keyed by its name; if two providers report the same name,
                    // put keeps the later one, and the LinkedHashMap iterates in sealed-subclass
                    // order.
                    linkedHashMap.put(((APITspProvidersName) next).getName(), next);
                }
                return linkedHashMap;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Boolean.TRUE;
            case 3:
                try {
                    // Looks up the non-public getThreadSession method of SQLiteDatabase and makes
                    // it callable; any failure, such as the method being absent on this platform
                    // build, makes this branch return null instead of throwing.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 4:
                method = null;
                try {
                    // Reuses the kind 3 lookup to get getThreadSession, then searches the class it
                    // returns for a beginTransaction taking (int, SQLiteTransactionListener, int,
                    // CancellationSignal); if any step throws or yields null, the result stays
                    // null.
                    threadSessionMethod = (Method) new DependencyFactory(3).invoke();
                    if (threadSessionMethod != null) {
                        Class<?> returnType = threadSessionMethod.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return method;
            case 5:
                return new RawWorkInfoDao_Impl(null);
            case 6:
                return new OkHttpClient();
            case 7:
                return null;
            case 8:
                MutableSharedFlow sharedFlow = FirebaseRemoteConfigExtensionsKt.getSharedFlow();
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                // Returns a new observable Compose state starting at false; under structural
                // equality, writing an equal value does not notify readers.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                Saver saver = PrePassWebViewStateKt.webViewStateSaver;
                // Each call yields a new web view state that starts with navigator-only content.
                return new PrePassWebViewState(WebContent.NavigatorOnly.INSTANCE);
            case 12:
                // Both TextUtils.equals calls compare fixed literals, so those literals alone
                // decide which overlay configuration the state starts with; when neither
                // comparison matches, the state starts as null.
                return SnapshotStateKt.mutableStateOf(TextUtils.equals("prepass", "platformScience") ? LoginOverlayConfiguration.PLATFORM_SCIENCE : TextUtils.equals("prepass", "welvavex") ? LoginOverlayConfiguration.WELVAVEX : null, SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                ProvidableCompositionLocal analyticsHelperLocal = LocalAnalyticsHelperKt.getLocalAnalyticsHelper();
                return new NoOpAnalyticsHelper();
            case 14:
                ProvidableCompositionLocal preferencesLocal = LocalPreferencesKt.localPreferences;
                return null;
            case 15:
                return new Buffer();
            case 16:
                JsonWebTokenSerializer jsonWebTokenSerializer = JsonWebTokenSerializer.INSTANCE;
                return new Moshi.Builder().build();
            case 17:
                DriveModeVehicleDisplay vehicleDisplay = DriveModeVehicleDisplayKtKt.getDefaultVehicleDisplay();
                return Unit.INSTANCE;
            case 18:
                // Serializer for the singleton object, built from its fully qualified name and an
                // empty annotation array; each call creates a new serializer.
                return new ObjectSerializer("com.pribedex.mobile.app.feature.enrollment.ui.common.Test", Test.INSTANCE, new Annotation[0]);
            case 19:
                EnrollmentButtonState buttonState = EnrollmentButtonState.Companion.getNextButton();
                return Unit.INSTANCE;
            case 20:
                return new ObjectSerializer("com.pribedex.mobile.app.feature.onboarding.ui.welcometoprepass.routing.WelcomeToPrepassDestination", WelcomeToPrepassDestination.INSTANCE, new Annotation[0]);
            case 21:
                // Autoboxed to a Float because invoke returns Object.
                return 0.5f;
            case 22:
                float dropdownEdgeOffset = ExposedBottomDropdownMenuKt.getDropdownEdgeOffset();
                return Unit.INSTANCE;
            case 23:
                ProvidableCompositionLocal testTagPrefixLocal = TestTagKt.getLocalTestTagPrefix();
                return null;
            case 24:
                return ColorSchemeKt.getExtendedDarkColors();
            case 25:
                Paddings paddings = PaddingKt.getPaddings();
                return new Paddings();
            case 26:
                ProvidableCompositionLocal networkStatusLocal = LocalNetworkStatusKt.getLocalNetworkStatus();
                return new NetworkStatus(true, false);
            case 27:
                // Writes a debug log entry under the Analytics tag naming the transaction-recorded
                // event, then returns Unit; the branch has no other effect.
                Log.d("Analytics", "Firebase Log Event Name: " + CommonAnalyticsEvent.TrxRecorded.INSTANCE.getEventName());
                return Unit.INSTANCE;
            case 28:
                EnumEntries<CharDirectionality> entries = CharDirectionality.getEntries();
                // Same sizing as kind 0: the capacity comes from the entry count and is raised to
                // at least 16.
                int entriesCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                int mapCapacity = entriesCapacity < 16 ? 16 : entriesCapacity;
                LinkedHashMap directionalityMap = new LinkedHashMap(mapCapacity);
                for (CharDirectionality charDirectionality : entries) {
                    // Keys each directionality constant by its numeric value, so a code can be
                    // mapped back to the enum with one lookup; a repeated value would keep the
                    // later constant.
                    directionalityMap.put(Integer.valueOf(charDirectionality.getValue()), charDirectionality);
                }
                return directionalityMap;
            default:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
