package com.pribedex.mobile.app.feature.vehicle;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.pribedex.mobile.app.core.domain.common.file.ReadableFileRef;
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restartable body for one row of the vehicle list. It keeps the lazy item scope so the row can be
 * run again within the same list item.
 */
public final class SelectVehicleComposable
    implements Function2 {

  public final LazyItemScope $this_RecomposeRowItemContent;

  public final VehicleWithUserData vehicle;
  public final ReadableFileRef pictureFile;

  public final boolean isSelected;

  public final boolean isEditable;
  public final boolean isActive;
  public final Function1 onSelect;
  public final Function0 onEdit;
  public final Function1 onDelete;
  public final Function1 onShare;
  public final Function1 onOption;
  public final int $$changed;

  public final int $$default;

  public SelectVehicleComposable(LazyItemScope lazyItemScope,
      VehicleWithUserData vehicleWithUserData,
      ReadableFileRef readableFileRef, boolean z, boolean z2, boolean z3,
      Function1 function1, Function0 function0, Function1 function12, Function1 function13,
      Function1 function14, int i, int i2) {
    super();
    this.$this_RecomposeRowItemContent = lazyItemScope;
    this.vehicle = vehicleWithUserData;
    this.pictureFile = readableFileRef;
    this.isSelected = z;
    this.isEditable = z2;
    this.isActive = z3;
    this.onSelect = function1;
    this.onEdit = function0;
    this.onDelete = function12;
    this.onShare = function13;
    this.onOption = function14;
    this.$$changed = i;
    this.$$default = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    // The item scope goes first as the receiver. The remaining arguments must follow the
    // function's parameter order, and both masks pass through unmodified while the Integer
    // argument is dropped.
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
