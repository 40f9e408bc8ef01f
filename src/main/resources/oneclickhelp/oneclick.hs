# Help book of the one-click installer: topic id = page next to this file
db_product=db_product.html
db_method=db_method.html
dv_method=dv_method.html
dv_details=dv_details.html
dv_accounts=dv_accounts.html
