package com.ellavik.neiquan.company.info;

import java.io.Serializable;

/** Item detail attached to a SaleItemInfo. */
public class ItemInfo implements Serializable {
}
