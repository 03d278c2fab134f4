/*
 * Replays a RowItemContent call for one vehicle row inside a lazy list. It keeps the
 * LazyItemScope, the vehicle with user data, its picture file, the selected, editable and active
 * flags, and the select, edit, delete, share and option callbacks. These are passed to
 * RowItemContent along with the Composer given to invoke.
 */
package com.pribedex.mobile.app.feature.vehicle;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.pribedex.mobile.app.core.domain.common.file.ReadableFileRef;
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectVehicleComposable
    implements Function2 {

  /**
   * Lazy list item scope, passed as RowItemContent's first argument ahead of the row data.
   */
  public final LazyItemScope $this_RecomposeRowItemContent;

  public final VehicleWithUserData vehicle;
  public final ReadableFileRef pictureFile;

  public final boolean isSelected;

  public final boolean isEditable;
  public final boolean isActive;
  public final Function1 onSelect;
  /**
   * onEdit takes no argument, while the other row callbacks each take one.
   */
  public final Function0 onEdit;
  public final Function1 onDelete;
  public final Function1 onShare;
  public final Function1 onOption;
  /**
   * Both masks are forwarded exactly as captured, with no extra bit and no updateChangedFlags
   * call, unlike the settings and toggle wrappers.
   */
  public final int $$changed;

  public final int $$default;

  public SelectVehicleComposable(LazyItemScope lazyItemScope,
      VehicleWithUserData vehicleWithUserData,
      ReadableFileRef readableFileRef, boolean isSelected, boolean isEditable, boolean isActive,
      Function1 onSelect, Function0 onEdit, Function1 onDelete, Function1 onShare,
      Function1 onOption, int i, int i2) {
    super();
    this.$this_RecomposeRowItemContent = lazyItemScope;
    this.vehicle = vehicleWithUserData;
    this.pictureFile = readableFileRef;
    this.isSelected = isSelected;
    this.isEditable = isEditable;
    this.isActive = isActive;
    this.onSelect = onSelect;
    this.onEdit = onEdit;
    this.onDelete = onDelete;
    this.onShare = onShare;
    this.onOption = onOption;
    this.$$changed = i;
    this.$$default = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    // The argument order must match RowItemContent. Swapping two same-typed callbacks, such as
    // onDelete and onShare, would still compile but would wire the wrong actions.
    SelectVehicleViewKt.RowItemContent(
        this.$this_RecomposeRowItemContent,
        this.vehicle,
        this.pictureFile,
        this.isSelected,
        this.isEditable,
        this.isActive,
        this.onSelect,
        this.onEdit,
        this.onDelete,
        this.onShare,
        this.onOption,
        (Composer) obj,
        this.$$changed,
        this.$$default);
    return Unit.INSTANCE;
  }
}
